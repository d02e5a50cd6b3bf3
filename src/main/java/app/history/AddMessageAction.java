package app.history;

import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import history.HistoryMessage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import prefs.SharedStorage;
import utils.LinkPatterns;

/**
 * Reducer for an added message. It stores the message by timestamp and rebuilds the whole list
 * with seen statuses.
 */
public final class AddMessageAction extends Lambda implements Function1 {

    public final HistoryStore store;

    public final HistoryMessage message;

    public AddMessageAction(final HistoryStore store, final HistoryMessage message) {
        super(1);

        this.store = store;
        this.message = message;
    }

    @Override
    public final Object invoke(Object state) {
        HistoryState historyState = (HistoryState) state;
        Intrinsics.checkNotNullParameter(historyState, "state");
        TreeMap messagesByTimestamp = this.store.messagesByTimestamp;
        Long timestamp = this.message.timestamp;
        HistoryMessage historyMessage = this.message;
        Intrinsics.checkNotNullParameter(historyMessage, "message");
        String data = historyMessage.data;
        // Only text/plain is scanned, and only the first link match is used. Its group 2 becomes
        // the URL. If the URL's extension maps to a known MIME type, such as png to image/png, the
        // stored copy carries that type and URL.
        if (Intrinsics.areEqual(historyMessage.type, "text/plain")) {
            Object value = LinkPatterns.linkPattern.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            Pattern pattern = (Pattern) value;
            Intrinsics.checkNotNullParameter(data, "input");
            Matcher matcher = pattern.matcher(data);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            MatchResult urlMatcher;
            if (!matcher.find(0)) {
                urlMatcher = null;
            } else {
                urlMatcher = matcher.toMatchResult();
            }
            if (urlMatcher != null) {
                String urlValUrl = urlMatcher.group(2);
                if (!StringsKt.isBlank(urlValUrl)) {
                    String extension = MimeTypeMap.getFileExtensionFromUrl(urlValUrl);
                    String urlValMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    if (urlValMime != null && !StringsKt.isBlank(urlValMime)) {
                        historyMessage = HistoryMessage.copy$default(historyMessage, null, urlValMime, urlValUrl, null, 21);
                    }
                }
            }
        }
        // A message with an existing timestamp replaces the earlier entry.
        messagesByTimestamp.put(timestamp, historyMessage);
        Iterable iterable1 = this.store.messagesByTimestamp.entrySet();
        Intrinsics.checkNotNullExpressionValue(iterable1, "<get-entries>(...)");
        HistoryStore historyStore = this.store;
        // The list is rebuilt from the map in ascending timestamp order. Messages at or before the
        // persisted last-seen timestamp get status a_3.a, and later ones get d_2.a.
        ArrayList lastMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable1, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable1) {
            Object value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
            HistoryMessage item = (HistoryMessage) value;
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
            long longValue = ((Number) key).longValue();
            SharedStorage storage = historyStore.storage;
            lastMessages.add(HistoryMessage.copy$default(item, null, null, null,
                    longValue <= ((Number) storage.lastSeenTimestamp.getValue(storage, SharedStorage.KEYS[16])).longValue()
                    ? com.fensanix.sdk.model.pojo.message.a_2.a_3.a : com.fensanix.sdk.model.pojo.message.a_2.d_2.a, 15));
        }
        // Mask 6 keeps the read flag and read timestamp from the incoming state, so only the list
        // changes.
        return HistoryState.copy$default(historyState, lastMessages, false, 0L, 6);
    }

}

/*
 * Reducer that adds one history message to the store's timestamp map and rebuilds the state's
 * message list from that map. A plain-text message whose text contains a link with a known file
 * extension is first turned into a message of that MIME type whose data is the link. The rebuilt
 * list marks each message Seen or Delivered against the persisted last-seen timestamp, so the map
 * and the list agree after every add.
 */
package app.history;

import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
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

public final class AddMessageAction extends Lambda implements Function1 {

    public final HistoryStore store;

    public final HistoryMessage message;

    public AddMessageAction(final HistoryStore store, final HistoryMessage message) {
        // Arity 1, matching Function1.
        super(1);

        this.store = store;
        this.message = message;
    }

    @Override
    public final Object invoke(Object state) {
        HistoryState historyState = (HistoryState) state;
        Intrinsics.checkNotNullParameter(historyState, "state");
        HistoryMessage historyMessage = this.message;
        Intrinsics.checkNotNullParameter(historyMessage, "message");
        String data = historyMessage.data;
        // Only text/plain messages are checked for a link; messages of other types are stored as
        // they are.
        if (Intrinsics.areEqual(historyMessage.type, "text/plain")) {
            Pattern pattern = LinkPatterns.linkPattern.getValue();
            Intrinsics.checkNotNullExpressionValue(pattern, "getValue(...)");
            Intrinsics.checkNotNullParameter(data, "input");
            Matcher matcher = pattern.matcher(data);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            MatchResult match;
            // Only the first match counts; find(0) resets the matcher and searches from the start
            // of the text.
            if (!matcher.find(0)) {
                match = null;
            } else {
                match = matcher.toMatchResult();
            }
            if (match != null) {
                // Group 2 of the link pattern is taken as the URL; a blank group leaves the
                // message as text.
                String url = match.group(2);
                if (!StringsKt.isBlank(url)) {
                    // The MIME type comes from the URL's file extension, so a link ending in .jpg
                    // becomes image/jpeg, while an extension Android does not know yields null and
                    // keeps the message as text.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    if (mimeType != null && !StringsKt.isBlank(mimeType)) {
                        historyMessage = HistoryMessage.copy$default(historyMessage, null, mimeType, url, null, 21);
                    }
                }
            }
        }
        // Keyed by the incoming message's timestamp, so a message with an equal timestamp replaces
        // the one already stored.
        this.store.messagesByTimestamp.put(this.message.timestamp, historyMessage);
        Set<Map.Entry<Long, HistoryMessage>> entries = this.store.messagesByTimestamp.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
        // The list is rebuilt from the map in ascending timestamp order. Messages at or before the
        // persisted last-seen timestamp get status Seen, and later ones get Delivered.
        ArrayList<HistoryMessage> lastMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (Map.Entry<Long, HistoryMessage> entry : entries) {
            HistoryMessage item = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(item, "<get-value>(...)");
            Long key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
            SharedStorage storage = this.store.storage;
            lastMessages.add(HistoryMessage.copy$default(item, null, null, null,
                    key <= (Long) storage.lastSeenTimestamp.getValue(storage, SharedStorage.KEYS[16])
                    ? com.fensanix.sdk.model.pojo.message.MessageStatus.Seen.INSTANCE : com.fensanix.sdk.model.pojo.message.MessageStatus.Delivered.INSTANCE, 15));
        }
        // Returns a copy of the incoming state that carries the rebuilt list.
        return HistoryState.copy$default(historyState, lastMessages, false, 0L, 6);
    }

}

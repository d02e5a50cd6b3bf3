/*
 * Reducer that applies a read receipt to the state's message list and writes each changed message
 * back into the store's timestamp map, so the map and the list stay in step.
 * HistoryStore.SetLastSeenAction installs it with the timestamp parsed from the receipt id.
 */
package app.history;

import java.util.ArrayList;
import java.util.List;

import history.HistoryMessage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reducer that gives the matching message the new id and status Seen. Earlier messages still in
 * Delivered also move to Seen, and later ones are untouched.
 */
public final class MarkMessageReadAction extends Lambda implements Function1 {

  public final long timestamp;

  public final String id;

  public final HistoryStore store;

  public MarkMessageReadAction(
            final long timestamp, final String id,
            final HistoryStore store) {
        super(1);
        this.timestamp = timestamp;
        this.id = id;
        this.store = store;
    }

  @Override
  public final Object invoke(final Object state){
        final HistoryState historyState = (HistoryState) state;
        Intrinsics.checkNotNullParameter(historyState, "state");
        final List<HistoryMessage> messages = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(historyState.messages, 10)
        );
        for (HistoryMessage historyItem : historyState.messages) {
            // Example with receipt timestamp 200: a Delivered message at 150 turns Seen, the
            // message at 200 takes the new id and becomes Seen whatever its status was, and a
            // Delivered message at 250 stays Delivered.
            if (historyItem.timestamp == this.timestamp) {
               historyItem = HistoryMessage.copy$default(historyItem, this.id, null, null, com.fensanix.sdk.model.pojo.message.MessageStatus.Seen.INSTANCE, 14);
               // Replacing the map entry at the same timestamp means later AddMessageAction
               // rebuilds, which copy messages from the map, keep the new id.
               store.messagesByTimestamp.put(historyItem.timestamp, historyItem);
            } else if (Intrinsics.areEqual(historyItem.status, com.fensanix.sdk.model.pojo.message.MessageStatus.Delivered.INSTANCE)
                            && historyItem.timestamp <= this.timestamp) {
               historyItem = HistoryMessage.copy$default(historyItem, null, null, null, com.fensanix.sdk.model.pojo.message.MessageStatus.Seen.INSTANCE, 15);
               store.messagesByTimestamp.put(historyItem.timestamp, historyItem);
            }
            messages.add(historyItem);
        }
        return HistoryState.copy$default(historyState, messages, false, 0L, 6);
    }

}

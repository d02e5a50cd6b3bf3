/*
 * Keeps chat history as a TreeMap of messages ordered by timestamp, next to an observable
 * HistoryState, and routes every change through the StateRepository update helpers. Each public
 * mutation configures an update builder with a transform reducer and, in some cases, a predicate
 * or an onUpdated callback. The reducers in this package both read and write messagesByTimestamp,
 * so the map is state shared across them. Read position lives in SharedStorage: the last-read
 * timestamp seeds the initial state, and setLastSeen writes the last-seen timestamp.
 */
package app.history;

import common.TextUtils;

import executors.ExecutorProvider;

import java.util.TreeMap;

import history.HistoryMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import observable.StateObservable;

import prefs.SharedStorage;

import profile.ProfileRepository;

import store.StateRepository;

public final class HistoryStore extends StateRepository<HistoryState> implements HistoryContract {

  public final ProfileRepository profileRepository;

  public final SharedStorage storage;

  /**
   * One message per timestamp, sorted ascending; hasNoMessagesBefore reads it directly, and the
   * add, read and clear actions change it.
   */
  public final TreeMap<Long, HistoryMessage> messagesByTimestamp;

  public HistoryStore(
            final ExecutorProvider schedulers,
            final SharedStorage storage,
            final ProfileRepository profileRepository
  ) {
        // Starts from the persisted last-read timestamp (slot 14), the same slot
        // SetReadTimestampAction writes.
        super(schedulers, "History", new HistoryState(
                (Long) storage.lastReadTimestamp.getValue(storage, SharedStorage.KEYS[14]),
                3)
        );

        this.storage = storage;
        this.profileRepository = profileRepository;

        this.messagesByTimestamp = new TreeMap<>(new FunctionComparator(LongComparator.INSTANCE));
    }

  @Override
  public HistoryState getState(){
    return currentState;
  }

  @Override
  public void clearUpTo(final long ts) {
    updateStateInRepositoryThread(0L, new HistoryStore.ClearUpToAction(ts, this));
  }

  @Override
  public boolean hasNoMessagesBefore(final long timestamp) {
    // True for an empty map, or when the smallest stored timestamp is not below the given one.
    return messagesByTimestamp.isEmpty()
              || messagesByTimestamp.firstKey() >= timestamp;
  }

  @Override
  public void setLastSeen(final String id){
    updateStateInRepositoryThread(0L, new SetLastSeenAction(id, this));
  }

  @Override
  public StateObservable<HistoryState> getStateFlow(){
    return observableState;
  }

  /**
   * Installs ResetStateAction as the transform and ClearMessagesAction as the onUpdated step, so
   * the map is emptied after the state reset. This path uses the dispatching-thread helper, unlike
   * the other mutations here.
   */
  @Override
  public void clear(){
    final class ClearUpdate extends Lambda implements Function1 {

      ClearUpdate() {
        super(1);
      }

      @Override
      public final Object invoke(Object builder) {
        StateRepository.Builder update = (StateRepository.Builder) builder;
        Intrinsics.checkNotNullParameter(update, "$this$updateStateInDispatchingThread");
        update.setTransform(ResetStateAction.INSTANCE);
        update.onUpdated = new ClearMessagesAction(HistoryStore.this);
        return Unit.INSTANCE;
      }
    }
    updateStateInDispatchingThread(new ClearUpdate());
  }

  @Override
  public void resetState(){
    updateStateInRepositoryThread(0L, new MarkReadUpdate());
  }

  @Override
  public void addMessage(HistoryMessage message){
    Intrinsics.checkNotNullParameter(message, "message");
    // The add reducer runs before the ClearUpToOwnMessageAction, so the read check sees the
    // message already stored.
    final class AddMessageUpdate extends Lambda implements Function1 {

      AddMessageUpdate() {
        super(1);
      }

      @Override
      public final Object invoke(Object builder){
        StateRepository.Builder update = (StateRepository.Builder) builder;
        Intrinsics.checkNotNullParameter(update, "$this$updateStateInRepositoryThread");
        update.transform = new AddMessageAction(HistoryStore.this, message);

        update.onUpdated = new ClearUpToOwnMessageAction(HistoryStore.this, message);
        return Unit.INSTANCE;
      }
    }
    updateStateInRepositoryThread(0L, new AddMessageUpdate());
  }

  /**
   * Returns a boxed -1, 0 or 1 by numeric order, so (5, 9) gives -1 and (9, 9) gives 0. Only the
   * second argument is null-checked before both are unboxed.
   */
  public static final class LongComparator extends Lambda implements Function2 {

    public static final LongComparator INSTANCE = new LongComparator();

    public LongComparator() {
          super(2);
      }

    @Override public final Object invoke(Object v1, Object v2) {
      final long first = (Long) v1;
      Long second = (Long) v2;
      Intrinsics.checkNotNull(second);

      return first < second ? -1 : first == second ? 0 : 1;
    }
  }

  /**
   * Configures the update behind setLastSeen. It takes the first part of
   * TextUtils.splitTimestamp(id) as the timestamp and stores it as the last-seen timestamp. It
   * then installs a ContainsTimestampPredicate for that timestamp and MarkMessageReadAction as the
   * transform.
   */
  public static final class SetLastSeenAction extends Lambda implements Function1 {

    public final String id;

    public final HistoryStore store;

    public SetLastSeenAction(final String id, HistoryStore store) {
      super(1);
      this.id = id;
      this.store = store;
    }

    @Override
    public final Object invoke(Object builder) {
      StateRepository.Builder update = (StateRepository.Builder) builder;
      Intrinsics.checkNotNullParameter(update, "$this$updateStateInRepositoryThread");
      long timestamp = TextUtils.splitTimestamp(this.id).getFirst();

      // AddMessageAction compares stored keys against this value, so messages added later with a
      // timestamp at or before it come out as Seen.
      this.store.storage.lastSeenTimestamp.setValue(timestamp, SharedStorage.KEYS[16]);
      update.predicate = new ContainsTimestampPredicate(timestamp, this.store);
      update.transform = new MarkMessageReadAction(timestamp, this.id, this.store);

      return Unit.INSTANCE;
    }
  }

  /**
   * Configures the update behind clearUpTo: an IsOlderThanPredicate for the given timestamp, with
   * SetReadTimestampAction as the transform that receives the same timestamp.
   */
  public static final class ClearUpToAction extends Lambda implements Function1 {

    public final long timestamp;

    public final HistoryStore store;

    public ClearUpToAction(final long timestamp, final HistoryStore store) {
          super(1);
          this.timestamp = timestamp;
          this.store = store;
      }

    @Override
    public final Object invoke(Object builder) {
      StateRepository.Builder update = (StateRepository.Builder) builder;
      Intrinsics.checkNotNullParameter(update, "$this$updateStateInRepositoryThread");
      update.predicate = new IsOlderThanPredicate(this.timestamp);
      update.transform = new SetReadTimestampAction(this.timestamp, this.store);
      return Unit.INSTANCE;
    }
  }

}

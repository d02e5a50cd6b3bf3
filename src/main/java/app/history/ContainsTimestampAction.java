package app.history;

/**
 * Condition that is true only when the map holds a message with exactly this timestamp.
 */
public final class ContainsTimestampAction extends gl.k_2 implements fl.l_2 {

  public final HistoryStore store;

  public final long timestamp;

  public ContainsTimestampAction(final long timestamp, final HistoryStore store) {
        super(1);
        this.timestamp = timestamp;
        this.store = store;
    }

  @Override
  public final Object invoke(final Object it) {
        gl.i_2.f((HistoryState) it, "it");
        return this.store.messagesByTimestamp.get(this.timestamp) != null;
    }

}

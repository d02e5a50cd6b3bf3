/*
 * Holds one eb.Source in a final field, set only by its constructor.
 */
package chat.messaging;

/**
 * SwitchingProvider's index 1 product (a shrunk class); it keeps what it was built on.
 */
public final class SourceHolder {
    public final eb.Source source;

    public SourceHolder(eb.Source source) {
        this.source = source;
    }
}

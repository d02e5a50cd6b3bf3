package chat.messaging;

/**
 * SwitchingProvider's index 1 product (a shrunk class); it keeps what it was built on.
 */
public final class o_2 {
    public final eb.b_2 source;

    public o_2(eb.b_2 source) {
        this.source = source;
    }
}

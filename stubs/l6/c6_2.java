// Stand-in for the measurement library's trigger-URI record (short name).
package l6;

public final class c6_2 {
    /** The trigger URI. */
    public final String a;

    public c6_2(String a) {
        this.a = a;
    }
}

// Stand-in for Material's ripple utilities (short name): a holds the pressed state set.
package m7;

public final class b_2 {
    public static final int[] a = {android.R.attr.state_pressed};

    private b_2() {
    }
}

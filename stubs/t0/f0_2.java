// Stand-in for AndroidX ViewCompat (short name): a maps views to their property animators.
package t0;

import android.view.View;

import java.util.WeakHashMap;

public final class f0_2 {
    public static final WeakHashMap<View, o0_2> a = new WeakHashMap<>();

    private f0_2() {
    }
}

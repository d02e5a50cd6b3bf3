/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator by turning the function's
 * Number result into an int; HistoryStore orders its TreeMap keys this way with LongComparator.
 */
package app.history;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionComparator implements Comparator {

    public final Function2 function;

    public FunctionComparator(HistoryStore.LongComparator function) {
            super();

            this.function = function;
        }

    @Override
    public final int compare(Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");

        return ((Number) this.function.invoke(p0, p1)).intValue();
    }
}

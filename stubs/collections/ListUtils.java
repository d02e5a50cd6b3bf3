// Stand-in for Kotlin's array helpers; forwards to kotlin.collections.ArraysKt.
package collections;

import java.util.List;

public final class ListUtils {
    public static <T> List<T> asList(T[] array) { return kotlin.collections.ArraysKt.asList(array); }
}

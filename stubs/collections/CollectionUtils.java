// Stand-in for Kotlin's collection helpers; forwards to kotlin.collections.CollectionsKt.
package collections;

import java.util.List;

public final class CollectionUtils {
    public static <T> T first(List<? extends T> list) { return kotlin.collections.CollectionsKt.first(list); }

    public static <T> List<T> toList(Iterable<? extends T> iterable) { return kotlin.collections.CollectionsKt.toList(iterable); }
}

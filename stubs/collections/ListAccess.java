// Stand-in for Kotlin's list element helpers; forwards to kotlin.collections.CollectionsKt.
package collections;

import java.util.List;

public final class ListAccess {
    public static <T> T first(List<? extends T> list) { return CollectionUtils.first(list); }

    public static <T> T firstOrNull(List<? extends T> list) { return kotlin.collections.CollectionsKt.firstOrNull(list); }

    public static <T> T lastOrNull(List<? extends T> list) { return kotlin.collections.CollectionsKt.lastOrNull(list); }
}

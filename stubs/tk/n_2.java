// Stand-in for Kotlin's collection helpers (short name); forwards to kotlin.collections.CollectionsKt.
package tk;

public final class n_2 {
    /** collectionSizeOrDefault(10): the size of a collection, else 10. */
    public static int r0(Iterable<?> iterable) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10); }
}

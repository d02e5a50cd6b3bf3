// Stand-in for a Kotlin collection builder helper: forwards to kotlin.collections.
package builders;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CoroutineUtils {
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}

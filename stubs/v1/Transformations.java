// Stand-in for the shrunk AndroidX Transformations under v1: a() is the served
// androidx.lifecycle.Transformations.map, handed out as a v1.t_2.
package v1;

import kotlin.jvm.functions.Function1;

public class Transformations {
    public static <X, Y> t_2<Y> a(androidx.lifecycle.LiveData<X> source, Function1<X, Y> transform) {
        androidx.lifecycle.LiveData<Y> mapped = androidx.lifecycle.Transformations.map(source, transform);
        t_2<Y> result = mapped.isInitialized() ? new t_2<>(mapped.getValue()) : new t_2<>();
        result.addSource(mapped, result::setValue);
        return result;
    }
}

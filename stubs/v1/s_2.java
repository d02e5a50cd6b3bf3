// Stand-in for the shrunk AndroidX LiveData short name v1.s_2: the same value as v1.LiveData.
package v1;

public class s_2<T> extends LiveData<T> {
    public s_2() {
    }

    public s_2(T value) {
        super(value);
    }
}

// Stand-in for the shrunk AndroidX LiveData short name v1.t_2 (what v1.Transformations.a returns).
package v1;

public class t_2<T> extends s_2<T> {
    public t_2() {
    }

    public t_2(T value) {
        super(value);
    }
}

// Stand-in for the shrunk AndroidX MutableLiveData short name v1.v_2.
package v1;

public class v_2<T> extends t_2<T> {
}

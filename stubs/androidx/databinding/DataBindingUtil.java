// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding): inflates or
// binds a layout through the generated mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The generated mapper from layout ids to bindings. */
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    public static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return sMapper.getDataBinder(component, root, layoutId);
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        // A null parent with attachToParent true throws here; the library binds the returned view
        // instead.
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, root, layoutId);
    }
}

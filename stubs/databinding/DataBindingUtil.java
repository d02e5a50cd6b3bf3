// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding): inflates or
// binds a layout through the generated mapper.
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import binding.ViewDataBinding;

public class DataBindingUtil {
    /** The generated mapper from layout ids to bindings. */
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    public static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return a.getDataBinder(component, root, layoutId);
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, root, layoutId);
    }

    public static Object[] mapBindings(View root, int numberOfViews, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(root, numberOfViews, viewsWithIds);
    }

    public static boolean safeUnbox(Boolean value) {
        return ViewDataBinding.safeUnbox(value);
    }
}

package androidx.databinding;

import android.view.View;

import binding.ViewDataBinding;
import databinding.DataBindingComponent;

/**
 * The layout-to-binding table the data binding compiler generates: each bound layout id gets the
 * binding class generated for it. Unknown layouts give null.
 */
public final class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}

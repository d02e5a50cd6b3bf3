// Stand-in: short name of the data binding runtime's ViewDataBinding. The short members forward
// to binding.ViewDataBinding; Z/a0/d0 are executeBindings/hasPendingBindings/onFieldChange for the
// bindings that override them under these names.
package d1;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import binding.ViewDataBinding;

public abstract class g_2 extends ViewDataBinding {
    /** The runtime's SDK_INT under the short names callers read. */
    public static final int R0 = android.os.Build.VERSION.SDK_INT;
    public static final int P0 = R0;

    protected g_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public static ViewDataBinding Y(int layoutId, View root, Object component) {
        return databinding.DataBindingUtil.bind((databinding.DataBindingComponent) component, root, layoutId);
    }

    public static Object[] c0(View root, int numberOfViews, SparseIntArray viewsWithIds) {
        return mapBindings(root, numberOfViews, viewsWithIds);
    }

    public static boolean g0(Boolean value) {
        return safeUnbox(value);
    }

    public void Z() {
    }

    public boolean a0() {
        return false;
    }

    public boolean d0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        Z();
    }

    @Override
    public boolean hasPendingBindings() {
        return a0();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return d0(localFieldId, fieldId, object);
    }

    public final void f0() {
        requestRebind();
    }

    public final boolean i0(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    public final void h0(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    public final void D(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}

/*
 * Keeps one long of dirty bits per binding under the object's lock: setters and observed fields
 * set bits, and each bind pass takes and clears them in one step, so a change arriving mid-pass is
 * kept for the next pass.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.nopreset.sauri.R;

/**
 * The dirty-flag bookkeeping of this app's hand-kept bindings: bit i (below the number of observed
 * fields) marks a change in observed field i; higher bits are the subclass's own (new values,
 * the first bind). Changes schedule one rebind.
 */
public abstract class DirtyFlagsBinding extends ViewDataBinding {
    private final int localFieldCount;
    private long mDirtyFlags;

    protected DirtyFlagsBinding(int localFieldCount, View root, Object bindingComponent, long firstBindFlag) {
        super(localFieldCount, root, bindingComponent);
        this.localFieldCount = localFieldCount;
        root.setTag(R.id.dataBinding, this);
        // Marks the first bind, so the first pass binds every value.
        invalidate(firstBindFlag);
    }

    protected final void invalidate(long flags) {
        synchronized (this) {
            mDirtyFlags |= flags;
        }
        // Requested outside the lock, after the bit is recorded, so the scheduled pass sees it.
        requestRebind();
    }

    /** The flags to bind now; changes arriving during the pass mark the next one. */
    protected final long takeDirtyFlags() {
        synchronized (this) {
            long flags = mDirtyFlags;
            mDirtyFlags = 0;
            return flags;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only whole-value changes (field id 0) of an observed slot count; a slot at or beyond
        // localFieldCount would otherwise set one of the subclass's own bits.
        if (fieldId != 0 || localFieldId >= localFieldCount) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}

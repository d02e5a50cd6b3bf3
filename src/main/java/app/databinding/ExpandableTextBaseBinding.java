/*
 * Abstract base for a binding that shows an ExpandableItem in an expandable text view inside a
 * ConstraintLayout container; the subclass stores the item in mItem through setItem and rebinds
 * from it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensanix.sdk.ui.views.ExpandableTextView;

import unsupported.ExpandableItem;

public abstract class ExpandableTextBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public ExpandableItem mItem;
    public final ExpandableTextView expandableText;
    public final ConstraintLayout container;

    static {
        NONE = 0;
    }

    public ExpandableTextBaseBinding(Object _bindingComponent, View _root
        , ExpandableTextView expandableText
        , ConstraintLayout container
    ) {
        // One local observable slot, which UnsupportedMessageBinding uses for the item's message
        // LiveData.
        super(1, _root, _bindingComponent);
        this.expandableText = expandableText;
        this.container = container;
    }

    public abstract void setItem(ExpandableItem Item);
}

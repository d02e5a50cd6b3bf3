/*
 * Abstract base for a chat-item binding whose root is a ConstraintLayout; a subclass keeps the
 * bound ChatItem in mItem and implements setItem and clearData.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.ChatItem;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public ChatItem mItem;
    public final ConstraintLayout container;

    static {
        NONE = 0;
    }

    public ConstraintBaseBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
    ) {
        // Reserves one local observable slot for a subclass's LiveData registrations.
        super(1, _root, _bindingComponent);
        this.container = container;
    }

    public abstract void clearData();

    public abstract void setItem(ChatItem Item);
}

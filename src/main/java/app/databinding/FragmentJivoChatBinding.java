/*
 * Abstract base for the chat screen binding. It keeps final references to the layout's views, each
 * assigned once in the constructor. It also holds two variables, the fragment and the view model,
 * which subclasses set through the abstract setters.
 */
package app.databinding;

import com.fensanix.sdk.ui.chat.JivoChatFragment;

import androidx.databinding.ViewDataBinding;
import com.fensanix.sdk.ui.chat.ChatViewModel;

public abstract class FragmentJivoChatBinding extends ViewDataBinding {

    /**
     * Zero, meaning no flag bits set.
     */
    public static final int DEFAULT_FLAGS = 
        0
    ;

    /**
     * Public and not final, so a subclass's setFragment can assign it after construction; it is
     * null until then.
     */
    public JivoChatFragment fragment;

    /**
     * Like fragment, this is null until a subclass's setViewModel assigns it.
     */
    public ChatViewModel viewModel;

    /**
     * The view fields are final and copied straight from the constructor arguments, so they stay
     * fixed for the life of the binding and are null only if the caller passed null.
     */
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.recyclerview.widget.RecyclerView messagesList;

    public final androidx.cardview.widget.CardView attachmentCard;

    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    public final androidx.appcompat.widget.AppCompatImageButton sendButton;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.TextView dateText;

    public final com.google.android.material.textfield.TextInputEditText messageInput;

    public final androidx.appcompat.widget.LinearLayoutCompat actionBar;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView emptyText;

    public final android.widget.TextView timeText;

    public final androidx.appcompat.widget.AppCompatImageView statusIcon;

    public final com.google.android.material.button.MaterialButton retryButton;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Each argument is stored in the field of the same name, but the parameter order differs from
     * the field order. Several parameters share a type: two ConstraintLayouts, two image buttons
     * and four TextViews. A call that swaps two of them still compiles and binds the wrong view,
     * so callers must follow this exact order.
     */
    public FragmentJivoChatBinding(final Object bindingComponent, final android.view.View root,
            final androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            final androidx.appcompat.widget.AppCompatTextView titleText,
            final androidx.appcompat.widget.AppCompatImageButton backButton,
            final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator,
            final android.widget.TextView emptyText,
            final androidx.cardview.widget.CardView attachmentCard,
            final android.widget.TextView subtitleText,
            final androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            final androidx.appcompat.widget.LinearLayoutCompat actionBar,
            final android.widget.TextView dateText, final android.widget.TextView timeText,
            final androidx.appcompat.widget.AppCompatImageView statusIcon,
            final com.google.android.material.textfield.TextInputEditText messageInput,
            final androidx.appcompat.widget.AppCompatImageButton sendButton,
            final androidx.recyclerview.widget.RecyclerView messagesList,
            final com.google.android.material.button.MaterialButton retryButton,
            final com.google.android.material.appbar.MaterialToolbar toolbar) {
        // Hands 7, the root view and the binding component to ViewDataBinding before any view
        // field is assigned.
        super(7, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.emptyText = emptyText;
        this.attachmentCard = attachmentCard;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.actionBar = actionBar;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusIcon = statusIcon;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.messagesList = messagesList;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so the concrete binding decides how a new fragment is stored and applied.
     */
    public abstract void setFragment(final JivoChatFragment fragment);

    /**
     * Abstract as well; the concrete binding decides how a new view model is stored and applied.
     */
    public abstract void setViewModel(final ChatViewModel viewModel);

}

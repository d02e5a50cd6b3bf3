/*
 * Connects a chat screen's views to a chat view model's LiveData fields and routes the screen's
 * clicks back into the view model and fragment. Setters and LiveData changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, updates
 * only the views whose inputs changed, and re-registers observers on the view model's current
 * LiveData. The toolbar step reads defaults from the theme, builds a title from the connected
 * agents and loads a logo or avatar through Coil. Clicks come in through ClickListener instances
 * carrying ids 2 to 5, and handleCallback dispatches them to reconnect the socket service, drop a
 * pending attachment, open an actions menu or send the typed message.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.fensanix.sdk.model.pojo.message.ClientMessage;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.ui.chat.JivoChatFragment;

import agents.AgentStatus;
import agents.ChatAgent;
import avatar.ToolbarAvatarTarget;
import avatar.ToolbarLogoTarget;
import callback.ClickListener;
import callback.LongClickListener;
import chat.ChatMenuCallback;
import chat.ChatNotificationCallback;
import chat.ChatSendCallback;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Size;
import coil.size.SizeResolver;
import coil.target.Target;
import coil.transform.CircleCropTransformation;
import coil.transform.Transformation;
import com.fensanix.sdk.ui.chat.ChatViewModel;
import dimension.DimensionUtils;
import format.TextUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import notifications.ChatNotifications;
import pending.PendingMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import ru.nopreset.sauri.R;

/**
 * Gets most view references from its superclass and keeps the two typing-row views itself. It is
 * also the callback target of every listener it creates, so one object holds both the view state
 * and the event routing.
 */
public final class ChatInputBinding extends FragmentJivoChatBinding implements ClickListener.ClickCallback, LongClickListener.LongClickCallback {

    /**
     * Maps layout view ids to slots in the bindings array. The views listed here take slots 11 to
     * 19, and mapBindings fills the other slots from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final AppCompatTextView typingText;
    public final LinearLayoutCompat typingLayout;
    /**
     * Each ClickListener carries the id that handleCallback switches on. The constructor fixes
     * these ids as reconnect 2, close 3, attach 4 and send 5.
     */
    public final ClickListener reconnectListener;
    public final ClickListener sendListener;
    public final LongClickListener titleLongClickListener;
    public final ClickListener attachListener;
    public final ClickListener closeListener;
    /**
     * Bit set of pending work: 0x1 to 0x40 are the seven LiveData fields in registration order 0
     * to 6, 0x80 is the fragment, 0x100 is the view model and 0x200 is the one-time listener
     * wiring. Every read and write of it happens inside synchronized (this).
     */
    public long mDirtyFlags;

    static {
        // Each slot number given here must stay below the array size of 20 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.connectionState, 13);
        sViewsWithIds.put(R.id.connectionStateName, 14);
        sViewsWithIds.put(R.id.connectingView, 15);
        sViewsWithIds.put(R.id.attachedFile, 16);
        sViewsWithIds.put(R.id.icon, 17);
        sViewsWithIds.put(R.id.fileName, 18);
        sViewsWithIds.put(R.id.fileSize, 19);
    }

    public ChatInputBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the length of the bindings array, so every index used below (0 to 19) must fit in
        // it.
        this(bindingComponent, root, mapBindings(root, 20, sViewsWithIds));
    }

    private ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type as it is handed to the superclass. A slot whose index
        // does not match the layout fails with a ClassCastException while the binding is being
        // built.
        super(bindingComponent,
                root,
                (ConstraintLayout) bindings[16],
                (AppCompatTextView) bindings[12],
                (AppCompatImageButton) bindings[6],
                (CircularProgressIndicator) bindings[15],
                (TextView) bindings[5],
                (CardView) bindings[13],
                (TextView) bindings[14],
                (ConstraintLayout) bindings[0],
                (LinearLayoutCompat) bindings[7],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (AppCompatImageView) bindings[17],
                (TextInputEditText) bindings[9],
                (AppCompatImageButton) bindings[8],
                (RecyclerView) bindings[3],
                (MaterialButton) bindings[10],
                (MaterialToolbar) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the layout's binding tags on the views this class updates, once they have been
        // mapped into slots.
        this.backButton.setTag(null);
        this.emptyText.setTag(null);
        this.contentLayout.setTag(null);
        this.actionBar.setTag(null);
        this.messageInput.setTag(null);
        this.typingLayout = (LinearLayoutCompat) bindings[1];
        this.typingLayout.setTag(null);
        this.typingText = (AppCompatTextView) bindings[4];
        this.typingText.setTag(null);
        this.sendButton.setTag(null);
        this.messagesList.setTag(null);
        this.retryButton.setTag(null);
        this.toolbar.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // instance again from the root view.
        root.setTag(R.id.dataBinding, this);
        // The listeners are created once here and attached only on the pass that sees bit 0x200,
        // so later rebinds never replace them.
        this.reconnectListener = new ClickListener(this, 2);
        this.sendListener = new ClickListener(this, 5);
        this.titleLongClickListener = new LongClickListener(this);
        this.attachListener = new ClickListener(this, 4);
        this.closeListener = new ClickListener(this, 3);
        synchronized (this) {
            // Only 0x200 stays pending, and it belongs to every section mask. The first pass
            // therefore attaches the listeners and also gives every view a first value. With no
            // view model set, that means false flags and empty lists: the actions button is GONE,
            // the input is disabled and the typing row is INVISIBLE.
            this.mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings to run later rather than running it right away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set. This includes bit 0x80 from setFragment, which no
        // section of executeBindings reads.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings. Each
        // case sets the bit 1 << index, so index 3 sets 0x8. Unknown indices return false and mark
        // nothing.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelActionsButtonVisible((LiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelTypingAgents((LiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelConnectedAgents((LiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelResendButtonEnabled((LiveData) object, fieldId);
            case 4:
                return this.onChangeViewModelMessageInputEnabled((LiveData) object, fieldId);
            case 5:
                return this.onChangeViewModelSendButtonEnabled((LiveData) object, fieldId);
            case 6:
                return this.onChangeViewModelIsShowTyping((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelActionsButtonVisible(LiveData object, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed. Only then is the field marked dirty
        // and true returned, so the framework schedules a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTypingAgents(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnectedAgents(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResendButtonEnabled(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageInputEnabled(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSendButtonEnabled(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowTyping(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFragment(JivoChatFragment Fragment) {
        // Bit 0x80 appears in none of the masks executeBindings tests, so a new fragment changes
        // no view. handleCallback reads this.fragment only when a click arrives.
        this.fragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(ChatViewModel ViewModel) {
        // Bit 0x100 is in every LiveData mask, so the next pass re-reads and re-registers all
        // seven fields from the new model. A null model unregisters them and leaves default
        // values.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        List<ChatAgent> viewModelTypingAgents = null;
        List<ChatAgent> viewModelConnectedAgents = null;
        boolean viewModelSendButtonEnabled = false;
        boolean viewModelMessageInputEnabled = false;
        boolean viewModelResendButtonEnabled = false;
        int actionsButtonVisibility = 0;
        int typingLayoutVisibility = 0;
        int contentVisibility = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatViewModel viewModel = this.viewModel;

        // 0x37f is the seven field bits plus 0x100 and 0x200. When none of them is set, for
        // example after setFragment alone, all of the value reading is skipped.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData viewModelActionsButtonVisible = null;
                if (viewModel != null) {
                    viewModelActionsButtonVisible = viewModel.actionsButtonVisible;
                }
                // Registration runs every time the section runs, so after a view model switch the
                // observer at index 0 moves from the old LiveData to the new one.
                updateLiveDataRegistration(0, viewModelActionsButtonVisible);
                // safeUnbox turns a null Boolean into false, whether it comes from a missing view
                // model or a value not yet set.
                boolean actionsButtonVisible = safeUnbox(viewModelActionsButtonVisible != null
                        ? (Boolean) viewModelActionsButtonVisible.getValue() : null);
                if ((dirtyFlags & 0x301L) != 0) {
                    if (actionsButtonVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // A hidden actions button is GONE, so it takes no room.
                actionsButtonVisibility = actionsButtonVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData viewModelTypingAgentsData = null;
                if (viewModel != null) {
                    viewModelTypingAgentsData = viewModel.typingAgents;
                }
                updateLiveDataRegistration(1, viewModelTypingAgentsData);
                // The list may stay null here. The typing-text step below treats null the same as
                // an empty list.
                if (viewModelTypingAgentsData != null) {
                    viewModelTypingAgents = (List<ChatAgent>) viewModelTypingAgentsData.getValue();
                }
            }

            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData viewModelConnectedAgentsData = null;
                if (viewModel != null) {
                    viewModelConnectedAgentsData = viewModel.connectedAgents;
                }
                updateLiveDataRegistration(2, viewModelConnectedAgentsData);
                if (viewModelConnectedAgentsData != null) {
                    viewModelConnectedAgents = (List<ChatAgent>) viewModelConnectedAgentsData.getValue();
                }
            }

            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData viewModelResendButtonEnabledData = null;
                if (viewModel != null) {
                    viewModelResendButtonEnabledData = viewModel.resendButtonEnabled;
                }
                updateLiveDataRegistration(3, viewModelResendButtonEnabledData);
                // As with the other flags, a missing view model or an unset value gives a disabled
                // retry button.
                viewModelResendButtonEnabled = safeUnbox(viewModelResendButtonEnabledData != null
                        ? (Boolean) viewModelResendButtonEnabledData.getValue() : null);
            }

            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData viewModelMessageInputEnabledData = null;
                if (viewModel != null) {
                    viewModelMessageInputEnabledData = viewModel.messageInputEnabled;
                }
                updateLiveDataRegistration(4, viewModelMessageInputEnabledData);
                viewModelMessageInputEnabled = safeUnbox(viewModelMessageInputEnabledData != null
                        ? (Boolean) viewModelMessageInputEnabledData.getValue() : null);
            }

            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData viewModelSendButtonEnabledData = null;
                if (viewModel != null) {
                    viewModelSendButtonEnabledData = viewModel.sendButtonEnabled;
                }
                updateLiveDataRegistration(5, viewModelSendButtonEnabledData);
                viewModelSendButtonEnabled = safeUnbox(viewModelSendButtonEnabledData != null
                        ? (Boolean) viewModelSendButtonEnabledData.getValue() : null);
            }

            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData viewModelIsShowTypingData = null;
                if (viewModel != null) {
                    viewModelIsShowTypingData = viewModel.isShowTyping;
                }
                // Index 6 is the last registration, which is why bit 0x40 is the highest field
                // bit.
                updateLiveDataRegistration(6, viewModelIsShowTypingData);
                boolean viewModelIsShowTyping = safeUnbox(viewModelIsShowTypingData != null
                        ? (Boolean) viewModelIsShowTypingData.getValue() : null);
                if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModelIsShowTyping) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // INVISIBLE, not GONE: the typing row and the content swap places without changing
                // the layout size.
                typingLayoutVisibility = viewModelIsShowTyping ? View.VISIBLE : View.INVISIBLE;
                // If isShowTyping is true, the typing row is VISIBLE while actionBar and
                // messagesList are INVISIBLE; if it is false, the roles swap.
                contentVisibility = viewModelIsShowTyping ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on the first pass, because only the constructor sets 0x200. The wiring is
            // back button to id 3, emptyText to id 2, sendButton to id 4, retryButton to id 5, and
            // a long click on the toolbar to titleLongClickListener.
            this.backButton.setOnClickListener(this.closeListener);
            this.emptyText.setOnClickListener(this.reconnectListener);
            this.sendButton.setOnClickListener(this.attachListener);
            this.retryButton.setOnClickListener(this.sendListener);
            this.toolbar.setOnLongClickListener(this.titleLongClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.actionBar.setVisibility(contentVisibility);
            this.typingLayout.setVisibility(typingLayoutVisibility);
            this.messagesList.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextInputEditText messageInput = this.messageInput;
            // The hint follows the enabled state: the message placeholder when the user can type,
            // and the contact-info status string when input is disabled.
            messageInput.setHint(messageInput.getContext().getString(viewModelMessageInputEnabled
                    ? R.string.input_message_placeholder : R.string.chat_input_status_contact_info));
            messageInput.setEnabled(viewModelMessageInputEnabled);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            AppCompatTextView typingText = this.typingText;
            // With no typing agents the text is made INVISIBLE but keeps its last string, and the
            // row keeps its height.
            boolean noTypingAgents = viewModelTypingAgents == null || viewModelTypingAgents.isEmpty();
            typingText.setVisibility(noTypingAgents ? View.INVISIBLE : View.VISIBLE);
            if (!noTypingAgents) {
                Context context = typingText.getContext();
                int size = viewModelTypingAgents.size();
                // One agent shows the full name. Two agents show both short names. Five agents
                // show the first two short names and the count 3, which is size minus 2.
                typingText.setText(size != 1
                        ? size != 2
                        ? context.getString(R.string.chat_system_few_agents_typing,
                        TextUtils.shortName(viewModelTypingAgents.get(0).name),
                        TextUtils.shortName(viewModelTypingAgents.get(1).name),
                        Integer.valueOf(viewModelTypingAgents.size() - 2))
                        : context.getString(R.string.chat_system_two_agents_typing,
                        TextUtils.shortName(viewModelTypingAgents.get(0).name),
                        TextUtils.shortName(viewModelTypingAgents.get(1).name))
                        : context.getString(R.string.chat_system_one_agent_typing, viewModelTypingAgents.get(0).name));
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // sendButton takes its enabled state from sendButtonEnabled and its visibility from
            // actionsButtonVisible, so those two fields change it independently.
            this.sendButton.setEnabled(viewModelSendButtonEnabled);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.sendButton.setVisibility(actionsButtonVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.retryButton.setEnabled(viewModelResendButtonEnabled);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            MaterialToolbar toolbar = this.toolbar;
            Context context = toolbar.getContext();
            // Styled values are read from the Widget_JivoSDK_Toolbar style through the theme, and
            // each missing value falls back to a bundled drawable or string. The TypedArray is
            // recycled as soon as the four values have been read.
            TypedArray array = context.getTheme().obtainStyledAttributes(R.style.Widget_JivoSDK_Toolbar, R.styleable.ChatToolbar);
            Drawable logo = array.getDrawable(R.styleable.ChatToolbar_chatToolbarLogo);
            if (logo == null) {
                logo = ContextCompat.getDrawable(context, R.drawable.jivo_sdk_vic_logo);
            }
            boolean hideLogo = array.getBoolean(R.styleable.ChatToolbar_chatToolbarHideLogo, false);
            String title = array.getString(R.styleable.ChatToolbar_chatToolbarTitle);
            if (title == null) {
                title = context.getString(R.string.chat_title_placeholder);
            }
            String subtitle = array.getString(R.styleable.ChatToolbar_chatToolbarSubtitle);
            if (subtitle == null) {
                subtitle = context.getString(R.string.chat_subtitle_placeholder);
            }
            array.recycle();
            // Agents shown in the title: active ones whose status is not a bot. No view model or no
            // value yet shows none.
            ArrayList<ChatAgent> shownAgents = new ArrayList<>();
            // A null list is read as empty, so the title falls back to the themed or placeholder
            // title.
            for (Object item : viewModelConnectedAgents != null ? viewModelConnectedAgents : Collections.emptyList()) {
                ChatAgent agent = (ChatAgent) item;
                if (agent.active && !(agent.status instanceof AgentStatus.ChatBotType)) {
                    shownAgents.add(agent);
                }
            }
            // Several agents named "A B" and "C D" become "A, C": the first word of each name,
            // joined by a comma and a space, with no separator after the last entry.
            if (!shownAgents.isEmpty()) {
                if (shownAgents.size() == 1) {
                    title = shownAgents.get(0).name;
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    int index = 0;
                    for (ChatAgent agent : shownAgents) {
                        int next = index + 1;
                        // split with limit 0 returns every part, and first takes the leading word.
                        // A name without a space is used whole.
                        builder.append(CollectionsKt.first(StringsKt.split(agent.name, new String[]{" "}, false, 0)));
                        if (index < shownAgents.size() - 1) {
                            builder.append(", ");
                        }
                        index = next;
                    }
                    title = builder.toString();
                }
            }
            toolbar.setTitle(title);
            toolbar.setSubtitle(subtitle);
            // When hideLogo is set the logo is cleared. Otherwise Coil loads the image, so the
            // logo appears asynchronously after this pass.
            if (!hideLogo) {
                ImageLoader imageLoader = Coil.imageLoader(context);
                Context toolbarContext = toolbar.getContext();
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(toolbarContext);
                load: {
                    Target target;
                    // With no agents to show, the themed logo is loaded at 40 dp square, cropped
                    // to a circle, into ToolbarLogoTarget.
                    if (shownAgents.isEmpty()) {
                        requestBuilder.data = logo;
                        int sizePx = DimensionUtils.dpToPx(40);
                        Size logoSize = new Size(sizePx, sizePx);
                        requestBuilder.sizeResolver = new SizeResolver(logoSize);
                        // Clearing the resolved lifecycle, size resolver and scale makes build()
                        // work them out again, instead of keeping values from an earlier size or
                        // target.
                        requestBuilder.resolvedLifecycle = null;
                        requestBuilder.resolvedSizeResolver = null;
                        requestBuilder.resolvedScale = 0;
                        requestBuilder.transformations = CollectionsKt.toList(ArraysKt.asList(new Transformation[]{new CircleCropTransformation()}));
                        target = new ToolbarLogoTarget(toolbar);
                    } else {
                        // With several agents the logo is removed, and the labeled block is left
                        // before any target is set.
                        if (shownAgents.size() != 1) {
                            if (shownAgents.size() > 1) {
                                toolbar.setLogo(null);
                            }
                            break load;
                        }
                        // One agent: the agent's photo is loaded, with the empty avatar shown
                        // while loading.
                        requestBuilder.data = shownAgents.get(0).photo;
                        int emptyAvatar = R.drawable.jivo_sdk_vic_avatar_empty;
                        requestBuilder.placeholderResId = R.drawable.jivo_sdk_vic_avatar_empty;
                        requestBuilder.placeholderDrawable = null;
                        String agentId = shownAgents.get(0).id;
                        long id = 0L;
                        // A non-numeric id leaves id at 0, which selects the empty avatar on
                        // error. An id such as "-5" parses to a negative value and selects the bot
                        // icon.
                        try {
                            id = Long.parseLong(agentId);
                        } catch (NumberFormatException e) {}
                        // Negative ids belong to bots
                        requestBuilder.errorResId = id < 0L ? R.drawable.jivo_sdk_ic_avatar_bot : emptyAvatar;
                        requestBuilder.errorDrawable = null;
                        int sizePx = DimensionUtils.dpToPx(40);
                        Size avatarSize = new Size(sizePx, sizePx);
                        requestBuilder.sizeResolver = new SizeResolver(avatarSize);
                        requestBuilder.resolvedLifecycle = null;
                        requestBuilder.resolvedSizeResolver = null;
                        requestBuilder.resolvedScale = 0;
                        requestBuilder.transformations = CollectionsKt.toList(ArraysKt.asList(new Transformation[]{new CircleCropTransformation()}));
                        target = new ToolbarAvatarTarget(toolbar, toolbar, toolbar);
                    }
                    // Setting the target clears the resolved values again, for the same reason as
                    // after the size resolver.
                    requestBuilder.target = target;
                    requestBuilder.resolvedLifecycle = null;
                    requestBuilder.resolvedSizeResolver = null;
                    requestBuilder.resolvedScale = 0;
                }
                // enqueue starts the load without blocking, and the result reaches the toolbar
                // through the chosen target.
                imageLoader.enqueue(requestBuilder.build());
            } else {
                toolbar.setLogo(null);
            }
        }
    }

    @Override
    public final void handleCallback(int id) {
        // Ids come from the ClickListener constructors, so adding a listener means adding a
        // matching case here. Unknown ids fall through and do nothing.
        switch (id) {
            case 2: {
                if (this.viewModel != null) {
                    // The reconnect request goes out as a service intent on the app context, so it
                    // does not depend on the fragment staying alive. Without a view model the
                    // click does nothing.
                    Context appContext = this.viewModel.sdkContext.appContext;
                    Intent intent = new Intent(appContext, JivoWebSocketService.class);
                    intent.setAction("com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RECONNECT");
                    appContext.startService(intent);
                }
                break;
            }
            case 3: {
                if (this.viewModel != null) {
                    // Setting the pending message to null drops the attached item, and observers
                    // of that LiveData see the change.
                    this.viewModel.pendingMessage.setValue(null);
                }
                break;
            }
            case 4: {
                if (this.fragment != null) {
                    JivoChatFragment fragment = this.fragment;
                    Context context = fragment.requireContext();
                    // The menu is anchored to the fragment's own sendButton, and item clicks go to
                    // ChatMenuCallback. Nothing happens while no fragment is set.
                    PopupMenu popupMenu = new PopupMenu(context, fragment.binding.sendButton);
                    new SupportMenuInflater(context).inflate(R.menu.menu_chat_input_actions, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new ChatMenuCallback(fragment));
                    popupMenu.show();
                }
                break;
            }
            case 5: {
                if (this.fragment != null) {
                    JivoChatFragment fragment = this.fragment;
                    // The text is captured before the field is cleared. Doing it the other way
                    // round would send an empty string.
                    String text = String.valueOf(fragment.binding.messageInput.getText());
                    Editable editable = fragment.binding.messageInput.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    ChatViewModel viewModel = fragment.getViewModel();
                    PendingMessage pendingMessage = viewModel.pendingMessage.getValue();
                    boolean sentWithPending = false;
                    if (pendingMessage != null) {
                        // The pending item is taken out of the LiveData before the upload starts,
                        // so a second send cannot pick it up again. The typed text travels with it
                        // in ChatSendCallback instead of going out as a separate message.
                        viewModel.pendingMessage.setValue(null);
                        ChatSendCallback chatSendCallback = new ChatSendCallback(viewModel, pendingMessage, text);
                        viewModel.uploadRepository.upload(pendingMessage, chatSendCallback);
                        sentWithPending = true;
                    }
                    if (!sentWithPending) {
                        // A plain-text message gets a random UUID and the current time in whole
                        // seconds, so 12,345 ms becomes 12. It starts in the Sending status.
                        String uuid = UUID.randomUUID().toString();
                        viewModel.sendMessage(new ClientMessage(uuid, System.currentTimeMillis() / 1000, "text/plain", text,
                                com.fensanix.sdk.model.pojo.message.MessageStatus.Sending.INSTANCE));
                    }
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 on; it is asked
                    // for only while not granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(fragment.requireContext(),
                            "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        // Dead weak references are pruned: live ones are copied out, and the
                        // shared list is cleared and refilled with only those. The list shrinks as
                        // listeners are garbage collected.
                        ArrayList<WeakReference<ChatNotificationCallback>> listeners = ChatNotifications.listeners;
                        ArrayList<WeakReference<ChatNotificationCallback>> aliveListeners = new ArrayList<>();
                        for (WeakReference<ChatNotificationCallback> reference : listeners) {
                            if (reference.get() != null) {
                                aliveListeners.add(reference);
                            }
                        }
                        ArrayList<WeakReference<ChatNotificationCallback>> registeredListeners = ChatNotifications.listeners;
                        registeredListeners.clear();
                        boolean notified = true;
                        if (aliveListeners.isEmpty()) {
                            notified = false;
                        } else {
                            registeredListeners.addAll(aliveListeners);
                            // Each remaining listener is told a permission request is needed. One
                            // that was collected since the copy is skipped by the null check.
                            for (WeakReference<ChatNotificationCallback> reference : registeredListeners) {
                                ChatNotificationCallback listener = reference.get();
                                if (listener != null) {
                                    listener.onPermissionRequest();
                                }
                            }
                        }
                        // Without a live listener the fragment asks for the permission itself
                        if (!notified) {
                            ActivityResultLauncher launcher = fragment.pushNotificationPermissionLauncher;
                            // The launcher takes the permission name as its input. The fragment
                            // handles the result through whatever callback the launcher was
                            // registered with.
                            launcher.launch("android.permission.POST_NOTIFICATIONS");
                        }
                    }
                }
                break;
            }
        }
    }
}

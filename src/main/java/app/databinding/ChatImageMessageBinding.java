/*
 * Binds one image chat message to its layout: it watches the item's source LiveData and loads the
 * message image with Coil into views cached on the container. A new item, a new source value or
 * the first bind marks the binding dirty. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, so updates that arrive together are handled in one pass. Content URLs also drive a
 * progress view and a delivery status icon, while other URLs go to a remote target.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import coil.Coil;
import coil.ImageLoader;
import kotlin.NoWhenBranchMatchedException;
import image.ContentImageTarget;
import image.ImageMessageViews;
import image.RemoteImageTarget;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import chat.ChatItem;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import upload.DeliveryStatus;
import upload.ImageMessageContent;
import coil.request.ImageRequest;
import ru.nopreset.sauri.R;
import coil.target.Target;

public final class ChatImageMessageBinding extends ConstraintBaseBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 0 and 1 hold the root
     * layout and the container, so these entries start at 2 and the array is sized 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.placeholder, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.status, 6);
    }

    public ChatImageMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
    }

    private ChatImageMessageBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]));

        final androidx.constraintlayout.widget.ConstraintLayout rootLayout =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags leaves the container's tag free to hold the ImageMessageViews cache,
        // which the first bind creates because the tag is then null.
        rootLayout.setTag(null);
        container.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be found from
        // that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x8 marks the first bind and lies inside the 0xd mask, so the pending rebind
            // runs the image block even before an item is set; with a null item it simply changes
            // nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(ChatItem item_) {
        this.mItem = item_;
        synchronized (this) {
            // Bit 0x4 marks a new item; notifyPropertyChanged then reports property id 3 to
            // observers.
            mDirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int sub, final int boundFieldsId, final Object
            observable) {
        // Only local field 0, the source LiveData registered in executeBindings, is observed; any
        // other id reports no change.
        switch (sub) {
            case 0: {
                return onChangeItemSource((LiveData) observable, boundFieldsId);
            }
        }
        return false;
    }

    private boolean onChangeItemSource(final LiveData item_, final int
            boundFieldsId) {
        // 0 is the id that stands for all properties
        if (boundFieldsId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 marks a new source value, so the next executeBindings reads it again.
            mDirtyFlags |= 0b1L;
        }
        return true;
    }

    @Override
    public final void clearData() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags_ = 0;
        synchronized (this) {
            // Copying and resetting the flags in one locked step means changes made during binding
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ChatItem item_ = mItem;
        MutableLiveData localSourceValue_ = null;
        ImageMessageContent sourceValue_ = null;
        // Mask 0xd is 0x8|0x4|0x1; for example flags 0x4 give 0x4 & 0xd = 0x4 and rebind, while a
        // lone 0x2 gives 0 and skips the work.
        if ((dirtyFlags_ & 0xdL) != 0L) {
            localSourceValue_ = (item_ != null) ? item_.source : null;

            // Points observation at the current item's source, so a later change of that LiveData
            // reaches onFieldChange with id 0.
            updateLiveDataRegistration(0, localSourceValue_);

            sourceValue_ = localSourceValue_ != null
                    ? (ImageMessageContent) localSourceValue_.getValue() : null;
        }
        if ((dirtyFlags_ & 0xdL) != 0) {
            final ConstraintLayout layout = container;
            Intrinsics.checkNotNullParameter(layout, "layout");
            // With no source value or no URL nothing is touched, so the image views keep whatever
            // they last showed.
            if (sourceValue_ != null) {
                final String url = sourceValue_.url;
                if (url != null) {
                    final Context context = layout.getContext();
                    final ObjectRef<ImageMessageViews> views = new ObjectRef<>();
                    // the layout's views are cached in its tag
                    if ((views.element = (ImageMessageViews) layout.getTag()) == null) {
                        layout.setTag(views.element = new ImageMessageViews(layout));
                    }
                    // Clearing the drawable first stops the previous image from showing while the
                    // new request loads.
                    views.element.image.setImageDrawable(null);
                    final Context loaderContext = views.element.image.getContext();
                    Intrinsics.checkNotNullExpressionValue(loaderContext, "getContext(...)");
                    final ImageLoader imageLoader = Coil.imageLoader(loaderContext);
                    final Context requestContext = views.element.image.getContext();
                    Intrinsics.checkNotNullExpressionValue(requestContext, "getContext(...)");
                    final ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
                    builder.data = url;
                    final Target target;
                    // Only content URLs show progress and a delivery status icon; any other URL
                    // goes straight to a remote target.
                    if (URLUtil.isContentUrl(url)) {
                        final View progress = views.element.progress;
                        if (progress != null) {
                            progress.setVisibility(sourceValue_.status instanceof DeliveryStatus.Sending
                                    ? View.VISIBLE : View.GONE);
                        }
                        final AppCompatImageView status = views.element.status;
                        if (status != null) {
                            final DeliveryStatus deliveryStatus = sourceValue_.status;
                            final int icon;
                            if (deliveryStatus instanceof DeliveryStatus.Sending) {
                                icon = R.drawable.jivo_sdk_vic_message_status_sending;
                            } else {
                                // Any status other than Sending or Error, null included, throws
                                // NoWhenBranchMatchedException, so a content image must carry one
                                // of those two.
                                if (!(deliveryStatus instanceof DeliveryStatus.Error)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                icon = R.drawable.jivo_sdk_vic_message_status_error;
                            }
                            status.setImageResource(icon);
                        }
                        target = new ContentImageTarget(views, views, context, views);
                    } else {
                        target = new RemoteImageTarget(views, views, context, views);
                    }
                    builder.target = target;
                    // a new target drops the values resolved for the previous one; 0 means no scale
                    builder.resolvedLifecycle = null;
                    builder.resolvedSizeResolver = null;
                    builder.resolvedScale = 0;
                    // enqueue returns at once; the loaded image reaches the chosen target later.
                    imageLoader.enqueue(builder.build());
                }
            }
        }
    }

    /**
     * Starts with every bit set, but the constructor body runs after field initializers and
     * replaces it with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}

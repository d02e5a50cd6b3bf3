/*
 * Binds a rating form layout to a RatingViewModel by observing its ratingState LiveData, redrawing
 * the form for each state and routing the close and submit buttons to the view model's controller.
 * setViewModel and LiveData changes only raise dirty bits and request a rebind. executeBindings
 * clears the bits, re-registers the LiveData and applies one of three form states through a
 * RatingViewHolder cached in the root layout's tag. Initial shows only the rating bar; Rated adds
 * the comment field and submit button and shows the chosen rate; Finished hides every input, shows
 * a result text and hides the keyboard.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fensanix.sdk.model.pojo.rate.RateSettings;
import com.fensanix.sdk.ui.views.JivoRatingBar;

import adapters.RatingViewHolder;
import callback.ClickListener;

import kotlin.jvm.internal.Intrinsics;

import rate.RatingForm;
import rate.RatingState;
import rating.RatingViewModel;

import ru.nopreset.sauri.R;

public final class RatingFormBinding extends RatingFormBaseBinding implements ClickListener.ClickCallback {
    /**
     * Extra lookup for mapBindings, placing the ten views listed here in slots 3 to 12.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 ratingState, 0x4 view model, 0x8 first bind; all bits stay set until the
     * constructor narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root layout; its plain tag also carries the cached RatingViewHolder.
     */
    public final LinearLayoutCompat rootLayout;
    /**
     * Listener for the submit button, built with source id 2.
     */
    public final ClickListener mCallback2;
    /**
     * Listener for the close button, built with source id 1.
     */
    public final ClickListener mCallback1;

    static {
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.description, 4);
        viewIds.put(R.id.rating, 5);
        viewIds.put(R.id.icon_first, 6);
        viewIds.put(R.id.icon_second, 7);
        viewIds.put(R.id.icon_third, 8);
        viewIds.put(R.id.icon_fourth, 9);
        viewIds.put(R.id.icon_fifth, 10);
        viewIds.put(R.id.commentLayout, 11);
        viewIds.put(R.id.comment, 12);
    }

    public RatingFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots: slot 0 is the root layout, 1 the close button, 2 the submit
        // button, and the rest come through viewIds.
        this(bindingComponent, root, mapBindings(root, 13, viewIds));
    }

    private RatingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageButton) bindings[1]
            , (TextInputEditText) bindings[12]
            , (JivoRatingBar) bindings[5]
            , (MaterialButton) bindings[2]
            );
        // the remaining views are only type-checked
        TextInputLayout commentLayout = (TextInputLayout) bindings[11];
        AppCompatTextView description = (AppCompatTextView) bindings[4];
        AppCompatImageView iconFifth = (AppCompatImageView) bindings[10];
        AppCompatImageView iconFirst = (AppCompatImageView) bindings[6];
        AppCompatImageView iconFourth = (AppCompatImageView) bindings[9];
        AppCompatImageView iconSecond = (AppCompatImageView) bindings[7];
        AppCompatImageView iconThird = (AppCompatImageView) bindings[8];
        AppCompatTextView title = (AppCompatTextView) bindings[3];
        this.close.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clearing the root's plain tag means the first rebind creates a fresh RatingViewHolder;
        // the binding itself is stored under the separate R.id.dataBinding key, so the two do not
        // clash.
        this.rootLayout.setTag(null);
        this.submit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // The number given to each listener is the sourceId that handleCallback switches on: 1
        // closes and 2 completes.
        mCallback1 = new ClickListener(this, 1);
        synchronized(this) {
                // 0x8 is the only bit that wires the button listeners and also falls in the 0xd
                // mask, so the first pass both wires the buttons and draws the form.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4 so the next pass reads ratingState from the new view model and moves slot 0's
     * observer to it; a null view model unregisters it and leaves the form as last drawn.
     */
    @Override
    public final void setViewModel(RatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Only local slot 0, the ratingState LiveData, is registered; any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRatingState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRatingState(LiveData ViewModelRatingState, int fieldId) {
        // fieldId 0 is the only change that marks the state dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes arriving during the pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingState viewModelRatingStateGet = null;
        LiveData viewModelRatingState = null;
        RatingViewModel viewModel = mViewModel;
        String text = null;

        // 0xd is first bind 0x8 plus view model 0x4 plus state 0x1; any of these re-reads the
        // state.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.ratingState
                    viewModelRatingState = viewModel.ratingState;
                }
                updateLiveDataRegistration(0, viewModelRatingState);

                if (viewModelRatingState != null) {
                    // read viewModel.ratingState.get()
                    viewModelRatingStateGet = (RatingState) viewModelRatingState.getValue();
                }
        }
        // Listeners are attached only on the first pass, since only the constructor sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.close.setOnClickListener(mCallback1);
            this.submit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            LinearLayoutCompat layout = this.rootLayout;
            // A null state, whether from a null view model or an unset LiveData, leaves the form
            // untouched.
            if (viewModelRatingStateGet != null) {
                Context context = layout.getContext();
                // the view holder is cached in the layout's tag
                RatingViewHolder holder = (RatingViewHolder) layout.getTag();
                // Created once per root layout and reused by every later pass.
                if (holder == null) {
                    holder = new RatingViewHolder(layout);
                    layout.setTag(holder);
                }
                RateSettings settings = viewModelRatingStateGet.settings;
                RatingForm form = viewModelRatingStateGet.form;
                // Hidden, or any form type not matched below, changes nothing.
                if (!(form instanceof RatingForm.Hidden)) {
                    if (form instanceof RatingForm.Initial) {
                        TextView title = holder.title;
                        if (title != null) {
                            title.setText(context.getString(R.string.rate_form_title));
                        }
                        TextView description = holder.description;
                        if (description != null) {
                            // Null settings give a null description.
                            description.setText(settings != null ? settings.customTitle : null);
                        }
                        View ratingView = holder.rating;
                        if (ratingView != null) {
                            // Initial is the only state that makes the rating bar visible; Rated
                            // does not touch its visibility, so it stays as Initial left it.
                            ratingView.setVisibility(View.VISIBLE);
                        }
                        View commentView = holder.commentLayout;
                        if (commentView != null) {
                            commentView.setVisibility(View.GONE);
                        }
                        View submitView = holder.submit;
                        if (submitView != null) {
                            submitView.setVisibility(View.GONE);
                        }
                        JivoRatingBar ratingBar = holder.rating;
                        if (ratingBar != null) {
                            RateSettings.Type firstOption;
                            String firstValue;
                            // The rate type and size option values feed showRates; each is null
                            // when settings or that option is missing.
                            if (settings != null && (firstOption = settings.type) != null) {
                                firstValue = firstOption.value;
                            } else {
                                firstValue = null;
                            }
                            RateSettings.Size secondOption;
                            String secondValue;
                            if (settings != null && (secondOption = settings.size) != null) {
                                secondValue = secondOption.value;
                            } else {
                                secondValue = null;
                            }
                            // No rate has been chosen yet, so the third argument is null.
                            ratingBar.showRates(firstValue, secondValue, null);
                        }
                    } else if (form instanceof RatingForm.Rated) {
                        TextView title = holder.title;
                        if (title != null) {
                            title.setText(context.getString(R.string.rate_form_title));
                        }
                        TextView description = holder.description;
                        if (description != null) {
                            description.setText(settings != null ? settings.customTitle : null);
                        }
                        View commentView = holder.commentLayout;
                        if (commentView != null) {
                            commentView.setVisibility(View.VISIBLE);
                        }
                        View submitView = holder.submit;
                        if (submitView != null) {
                            submitView.setVisibility(View.VISIBLE);
                        }
                        JivoRatingBar ratingBar = holder.rating;
                        if (ratingBar != null) {
                            RateSettings.Type firstOption;
                            String firstValue;
                            if (settings != null && (firstOption = settings.type) != null) {
                                firstValue = firstOption.value;
                            } else {
                                firstValue = null;
                            }
                            // text is still null here, so it stays null when settings or its size
                            // option is absent.
                            if (settings != null) {
                                RateSettings.Size secondOption = settings.size;
                                if (secondOption != null) {
                                    text = secondOption.value;
                                }
                            }
                            // Passes the rate from the Rated form so the bar shows the chosen
                            // value.
                            ratingBar.showRates(firstValue, text, ((RatingForm.Rated) form).rate);
                        }
                        String comment = ((RatingForm.Rated) form).comment;
                        TextInputLayout commentLayout = holder.commentLayout;
                        if (commentLayout != null) {
                            EditText editText = commentLayout.getEditText();
                            if (editText != null) {
                                // A null comment empties the field; a non-null one is written only
                                // when it differs from the field's text, so a state that echoes
                                // what the user typed does not rewrite the field while they edit
                                // it.
                                if (comment == null) {
                                    editText.getText().clear();
                                } else if (!Intrinsics.areEqual(comment, editText.getText().toString())) {
                                    editText.setText(comment);
                                }
                            }
                        }
                    } else if (form instanceof RatingForm.Finished) {
                        TextView title = holder.title;
                        if (title != null) {
                            title.setText(context.getString(R.string.rate_form_finish_title));
                        }
                        TextView description = holder.description;
                        if (description != null) {
                            String rate = ((RatingForm.Finished) form).rate;
                            // The rates good, goodnormal and normal take settings.goodRateTitle and
                            // every other rate takes settings.badRateTitle. With null settings the
                            // description is set to null.
                            boolean positive = Intrinsics.areEqual(rate, "good") || Intrinsics.areEqual(rate, "goodnormal")
                                    || Intrinsics.areEqual(rate, "normal");
                            if (positive) {
                                if (settings != null) {
                                    text = settings.goodRateTitle;
                                }
                            } else {
                                if (settings != null) {
                                    text = settings.badRateTitle;
                                }
                            }
                            description.setText(text);
                        }
                        // Once the rating is finished, the rating bar, comment field and submit
                        // button are all hidden.
                        View ratingView = holder.rating;
                        if (ratingView != null) {
                            ratingView.setVisibility(View.GONE);
                        }
                        View commentView = holder.commentLayout;
                        if (commentView != null) {
                            commentView.setVisibility(View.GONE);
                        }
                        View submitView = holder.submit;
                        if (submitView != null) {
                            submitView.setVisibility(View.GONE);
                        }
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            // Hides any soft keyboard shown for the root layout's window; flag 0
                            // requests no special hide mode.
                            inputMethodManager.hideSoftInputFromWindow(layout.getWindowToken(), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches a click by the source id set on its ClickListener; with no view model bound the
     * click is ignored.
     */
    @Override
    public final void handleCallback(int sourceId) {
        switch(sourceId) {
            case 2: {
                RatingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Submit completes the rating through the controller, and close calls the
                    // controller's close.
                    viewModel.controller.complete();
                }
                break;
            }
            case 1: {
                RatingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.controller.close();
                }
                break;
            }
        }
    }
}

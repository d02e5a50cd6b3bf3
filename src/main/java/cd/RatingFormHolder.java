/*
 * Does all its wiring in the constructor. It binds the layout, gives the binding the view model
 * and lifecycle owner, then routes rating-bar and comment input to the view model's controller.
 */
package cd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import adapter.AdapterItem;
import adapter.DelegateViewHolder;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.RatingFormBinding;

import rating.RatingViewModel;

import ru.nopreset.sauri.R;

/**
 * The rating form's row: its binding shows the view model's state; a tap on the rating bar rates
 * and the typed comment goes to the form, through the controller.
 */
public final class RatingFormHolder extends DelegateViewHolder<Object> {
    public final RatingViewModel viewModel;

    public RatingFormHolder(View view, LifecycleOwner lifecycleOwner, RatingViewModel viewModel) {
        super(view);
        this.viewModel = viewModel;
        // The cast relies on dg_item_rating mapping to RatingFormBinding, as DataBinderMapperImpl
        // maps it.
        RatingFormBinding binding = (RatingFormBinding) DataBindingUtil.bind(null, view, R.layout.dg_item_rating);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the binding would not observe LiveData in the view model, so
        // the form would not update.
        binding.setLifecycleOwner(lifecycleOwner);
        binding.rating.setOnRateListener(viewModel.controller::rate);
        binding.comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Called after every edit with the full text, so the controller gets each
                // intermediate value, not only the final comment.
                viewModel.controller.comment(text.toString());
            }
        });
    }

    /** The row shows the view model's state, whatever the item. */
    @Override
    public void bind(AdapterItem<Object> item) {
    }
}

/*
 * Only stores references: it finds no views itself, so whoever builds it must pass in the form's
 * already-found views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fensanix.sdk.ui.views.JivoRatingBar;

import rating.RatingViewModel;

/**
 * Base for the rating form binding: its close and submit buttons, comment field and rating bar,
 * and the view model a subclass binds.
 */
public abstract class RatingFormBaseBinding extends ViewDataBinding {
    /**
     * Null until something sets it; nothing in this class writes it.
     */
    public RatingViewModel mViewModel;
    public final AppCompatImageButton close;
    public final TextInputEditText comment;
    public final JivoRatingBar rating;
    public final MaterialButton submit;

    public RatingFormBaseBinding(Object bindingComponent, View root, AppCompatImageButton close,
            TextInputEditText comment, JivoRatingBar rating, MaterialButton submit) {
        super(1, root, bindingComponent);
        this.close = close;
        this.comment = comment;
        this.rating = rating;
        this.submit = submit;
    }

    /**
     * The subclass decides how a new view model refreshes the bound views.
     */
    public abstract void setViewModel(RatingViewModel viewModel);
}

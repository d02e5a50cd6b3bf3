/*
 * A plain holder with no binding logic; the layout passed in must contain all five ids.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.fensanix.sdk.ui.views.JivoRatingBar;

import ru.nopreset.sauri.R;

/**
 * The rating form's views, looked up once in its layout.
 */
public final class RatingViewHolder {
    public final TextView title;
    public final TextView description;
    public final JivoRatingBar rating;
    public final TextInputLayout commentLayout;
    public final View submit;

    public RatingViewHolder(View layout) {
        // findViewById returns null for an id the layout lacks, so a missing view shows up later
        // as a null field, not here.
        title = layout.findViewById(R.id.title);
        description = layout.findViewById(R.id.description);
        rating = layout.findViewById(R.id.rating);
        commentLayout = layout.findViewById(R.id.commentLayout);
        submit = layout.findViewById(R.id.submit);
    }
}

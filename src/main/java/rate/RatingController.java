/*
 * Keeps the rating form's settings and step in one LiveData and replaces the whole RatingState on
 * each call. show sets the settings and starts at Initial; rate, comment and complete move the
 * form forward; close hides it but keeps the settings. Every call uses setValue, so it must run on
 * the main thread.
 */
package rate;

import androidx.lifecycle.MutableLiveData;

import com.fensanix.sdk.model.pojo.rate.RateSettings;


/**
 * Moves the rating form through its steps: show, rate, comment, then complete or close.
 */
public final class RatingController {
    public final MutableLiveData<RatingState> state = new MutableLiveData<>();

    public RatingController() {
        // The state is never null after construction, and the other methods rely on that when they
        // read it.
        state.setValue(new RatingState(null, RatingForm.Hidden.INSTANCE));
    }

    public void show(RateSettings settings) {
        state.setValue(new RatingState(settings, RatingForm.Initial.INSTANCE));
    }

    /** A new rate keeps the comment typed so far. */
    public void rate(String rate) {
        RatingState current = state.getValue();
        // Example: after rate("5") and comment("ok"), rate("4") gives Rated("4", "ok"); from any
        // other step the comment starts as null.
        String comment = current.form instanceof RatingForm.Rated ? ((RatingForm.Rated) current.form).comment : null;
        state.setValue(new RatingState(current.settings, new RatingForm.Rated(rate, comment)));
    }

    /** The comment typed into a rated form; other steps stay as they are. */
    public void comment(String comment) {
        RatingState current = state.getValue();
        if (current.form instanceof RatingForm.Rated) {
            state.setValue(new RatingState(current.settings, new RatingForm.Rated(((RatingForm.Rated) current.form).rate, comment)));
        }
    }

    /** Submits a rated form; other steps stay as they are. */
    public void complete() {
        RatingState current = state.getValue();
        if (current.form instanceof RatingForm.Rated) {
            // The comment is dropped here: Finished carries only the rate.
            state.setValue(new RatingState(current.settings, new RatingForm.Finished(((RatingForm.Rated) current.form).rate)));
        }
    }

    public void close() {
        state.setValue(new RatingState(state.getValue().settings, RatingForm.Hidden.INSTANCE));
    }
}

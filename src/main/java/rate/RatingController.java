package rate;

import com.fensanix.sdk.model.pojo.rate.RateSettings;

import v1.v_2;

/**
 * Moves the rating form through its steps: show, rate, comment, then complete or close.
 */
public final class RatingController {
    public final v_2<RatingState> state = new v_2<>();

    public RatingController() {
        state.k(new RatingState(null, RatingForm.Hidden.INSTANCE));
    }

    public void show(RateSettings settings) {
        state.k(new RatingState(settings, RatingForm.Initial.INSTANCE));
    }

    /** A new rate keeps the comment typed so far. */
    public void rate(String rate) {
        RatingState current = state.d();
        String comment = current.form instanceof RatingForm.Rated ? ((RatingForm.Rated) current.form).comment : null;
        state.k(new RatingState(current.settings, new RatingForm.Rated(rate, comment)));
    }

    /** The comment typed into a rated form; other steps stay as they are. */
    public void comment(String comment) {
        RatingState current = state.d();
        if (current.form instanceof RatingForm.Rated) {
            state.k(new RatingState(current.settings, new RatingForm.Rated(((RatingForm.Rated) current.form).rate, comment)));
        }
    }

    /** Submits a rated form; other steps stay as they are. */
    public void complete() {
        RatingState current = state.d();
        if (current.form instanceof RatingForm.Rated) {
            state.k(new RatingState(current.settings, new RatingForm.Finished(((RatingForm.Rated) current.form).rate)));
        }
    }

    public void close() {
        state.k(new RatingState(state.d().settings, RatingForm.Hidden.INSTANCE));
    }
}

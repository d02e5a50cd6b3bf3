/*
 * Immutable snapshot of the rating form; the controller starts it with null settings and the
 * Hidden step.
 */
package rate;

import com.fensanix.sdk.model.pojo.rate.RateSettings;

/**
 * The rating form's settings and step.
 */
public final class RatingState {
    public final RateSettings settings;
    public final RatingForm form;

    public RatingState(RateSettings settings, RatingForm form) {
        this.settings = settings;
        this.form = form;
    }
}

package rating;

import rate.RatingController;
import rate.RatingState;

import v1.r0_2;
import v1.t_2;

/**
 * The rating form's view model: the controller's state, and the controller the form's buttons
 * reach.
 */
public class RatingViewModel extends r0_2 {
    public final RatingController controller;
    public final t_2<RatingState> ratingState;

    public RatingViewModel(RatingController controller) {
        this.controller = controller;
        this.ratingState = controller.state;
    }
}

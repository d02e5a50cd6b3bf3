/*
 * Passes the controller's LiveData through unchanged. ratingState is the same object as
 * controller.state, so every controller step reaches observers with no copying or mapping.
 */
package rating;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import rate.RatingController;
import rate.RatingState;


/**
 * The rating form's view model: the controller's state, and the controller the form's buttons
 * reach.
 */
public class RatingViewModel extends ViewModel {
    public final RatingController controller;
    public final LiveData<RatingState> ratingState;

    public RatingViewModel(RatingController controller) {
        this.controller = controller;
        this.ratingState = controller.state;
    }
}

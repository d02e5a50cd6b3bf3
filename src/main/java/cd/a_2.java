package cd;

import rate.RatingController;

import rating.RatingViewModel;

/**
 * Short name of RatingViewModel.
 */
public final class a_2 extends RatingViewModel {
    public a_2(RatingController controller) {
        super(controller);
    }
}

/*
 * Publishes the rating id through LiveData; postValue lets any thread set it, and rapid posts
 * collapse to the last one.
 */
package rating;

import androidx.lifecycle.MutableLiveData;

/**
 * The rating store: holds the id of the rating the server asked the client for, null while none.
 */
public final class RatingRepository {
    public final MutableLiveData<String> ratingId = new MutableLiveData<>();

    public void handleRating(String id) {
        ratingId.postValue(id);
    }
}

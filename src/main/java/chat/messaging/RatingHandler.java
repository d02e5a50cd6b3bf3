package chat.messaging;

import androidx.annotation.NonNull;
import rating.RatingRepository;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import rb.SocketMessageHandler;

// Implementation of the handler for the messages related to client satisfaction rating
public final class RatingHandler implements SocketMessageHandler {
    public final RatingRepository ratingRepository;

    public RatingHandler(@NonNull RatingRepository ratingRepository) {
        this.ratingRepository = ratingRepository;
    }

    @Override
    public void handle(@NonNull SocketMessage message) {
        String id = message.id;
        // A message without message.id is dropped; handleRating receives only the id and no other
        // fields.
        if (id == null)
            return;
        ratingRepository.handleRating(id);
    }
}

package chat.messaging;

import androidx.annotation.NonNull;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import kotlin.text.StringsKt;

import rb.SocketMessageHandler;
import app.history.HistoryContract;

/**
 * Stores the id from message.data as the last seen entry in history.
 */
public final class HistoryTextHandler implements SocketMessageHandler {
    public final HistoryContract historyRepository;
    public HistoryTextHandler(@NonNull HistoryContract historyRepository) {
        this.historyRepository = historyRepository;
    }

    @Override
    public void handle(@NonNull SocketMessage message) {
        String id = message.data;
        // Null and blank ids are ignored.
        if (id != null && !StringsKt.isBlank(id))
            historyRepository.setLastSeen(id);
    }
}

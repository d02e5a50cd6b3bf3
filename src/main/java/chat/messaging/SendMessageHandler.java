package chat.messaging;

import androidx.annotation.NonNull;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import db.SendMessageRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import history.HistoryMessage;
import rb.SocketMessageHandler;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.history.HistoryContract;

// Handler that passes a sent message to the send-message repository and stores the result in history
public final class SendMessageHandler implements SocketMessageHandler {

    public final HistoryContract historyRepository;

    public final SendMessageRepository sendMessageRepository;

    public SendMessageHandler(
            @NonNull HistoryContract historyRepository,
            @NonNull SendMessageRepository sendMessageRepository) {
        this.historyRepository = historyRepository;
        this.sendMessageRepository = sendMessageRepository;
    }

    @Override
    public void handle(@NonNull SocketMessage message) {
        String id = message.data;
        // Both message.data and message.context must be non-null and not blank; otherwise nothing
        // reaches the repository or history.
        if ((id == null || StringsKt.isBlank(id)) || (message.context == null || StringsKt.isBlank(message.context))) {
            return;
        }
        // The repository invokes this with a HistoryMessage; history is updated only through this
        // callback, so nothing is stored if the repository never calls it.
        class SaveHistoryCallback extends Lambda implements Function1 {

            SaveHistoryCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                historyRepository.addMessage((HistoryMessage) p1);
                // Returns Unit because Function1 must produce a value.
                return Unit.INSTANCE;
            }
        }
        sendMessageRepository.handleMessage(
                message,
                new SaveHistoryCallback()
        );
    }

}

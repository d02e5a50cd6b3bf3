package chat.messaging;

import androidx.annotation.NonNull;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import rb.SocketMessageHandler;
import ta.AgentRepository;

// Forwards the agent data from a socket message to the agent repository
public final class AgentTypingHandler implements SocketMessageHandler {
    public final AgentRepository agentRepository;

    public AgentTypingHandler(@NonNull AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }


    @Override
    public void handle(@NonNull SocketMessage message) {
        String id = message.id;
        // Nothing happens without message.id, and a null message.data is replaced by an empty string
        // before setAgentTyping.
        if (id != null)
            agentRepository.setAgentTyping(id, message.data == null ? "" : message.data);
    }
}

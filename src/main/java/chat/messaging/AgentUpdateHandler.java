package chat.messaging;

import androidx.annotation.NonNull;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import rb.SocketMessageHandler;
import ta.AgentRepository;

// Forwards the agent data from a socket message to the agent repository
public final class AgentUpdateHandler implements SocketMessageHandler {
    public final AgentRepository agentRepository;

    public AgentUpdateHandler(@NonNull AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }


    @Override
    public void handle(@NonNull SocketMessage message) {
        String id = message.id;
        // Unlike assignment, a null message.id is ignored rather than clearing the agent. A null
        // message.data becomes an empty string.
        if (id != null)
            agentRepository.updateAgent(id, message.data == null ? "" : message.data);
    }
}

package chat.messaging;

import androidx.annotation.NonNull;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import rb.SocketMessageHandler;
import ta.AgentRepository;

// Implementation of data handler for agent assignment to the client
public final class AgentAssignHandler implements SocketMessageHandler {
    public final AgentRepository agentRepository;

    public AgentAssignHandler(@NonNull AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }


    @Override
    public void handle(@NonNull SocketMessage message) {
        String id = message.id;
        // A non-null message.id assigns that agent, with a null message.data passed as an empty
        // string; a null message.id clears the current agent.
        if (id != null)
            agentRepository.assignAgent(id, message.data == null ? "" : message.data);
        else
            agentRepository.clearAgent();
    }
}

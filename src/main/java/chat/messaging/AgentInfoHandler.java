package chat.messaging;

import androidx.annotation.NonNull;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import rb.SocketMessageHandler;
import ta.AgentRepository;

// Forwards the agent data from a socket message to the agent repository
public final class AgentInfoHandler implements SocketMessageHandler {
    public final AgentRepository agentRepository;

    public AgentInfoHandler(@NonNull AgentRepository agentRepository) {
        this.agentRepository = agentRepository;
    }


    @Override
    public void handle(@NonNull SocketMessage message) {
        String id = message.id;
        // Messages without message.id are ignored; a null message.data is passed as an empty string,
        // so setAgentInfo never receives null.
        if (id != null)
            agentRepository.setAgentInfo(id, message.data == null ? "" : message.data);
    }
}

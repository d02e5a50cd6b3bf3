/*
 * Three stateless singletons with no fields, so callers tell a status apart with instanceof or by
 * comparing against each INSTANCE.
 */
package agents;

/** An agent's status; bots have ChatBotType. */
public abstract class AgentStatus {
    public static final class Online extends AgentStatus {
        public static final Online INSTANCE = new Online();
    }

    public static final class Offline extends AgentStatus {
        public static final Offline INSTANCE = new Offline();
    }

    public static final class ChatBotType extends AgentStatus {
        public static final ChatBotType INSTANCE = new ChatBotType();
    }
}

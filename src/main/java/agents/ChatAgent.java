/*
 * An immutable value with no equals override, so two agents with the same fields are equal only if
 * they are the same object.
 */
package agents;

/** An agent as the chat screen shows it. */
public final class ChatAgent {
    public final String id;
    public final String name;
    public final String photo;
    public final AgentStatus status;
    public final boolean active;

    public ChatAgent(String id, String name, String photo, AgentStatus status, boolean active) {
        this.id = id;
        this.name = name;
        this.photo = photo;
        this.status = status;
        this.active = active;
    }
}

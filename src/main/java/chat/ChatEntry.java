package chat;

/**
 * What a chat media row shows.
 */
public interface ChatEntry {
}

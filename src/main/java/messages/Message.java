package messages;

/**
 * What a message row shows.
 */
public interface Message {
}

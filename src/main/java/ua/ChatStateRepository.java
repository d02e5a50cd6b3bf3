package ua;

/**
 * The chat state the view models are built with. Nothing in the chat reads from it yet.
 */
public final class ChatStateRepository {
}

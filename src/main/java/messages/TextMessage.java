/*
 * Immutable; time counts seconds, which MessageTimeMappings multiplies by 1000 before formatting.
 */
package messages;

/**
 * A client's text message: its text and its time in seconds.
 */
public final class TextMessage implements Message {
    public final String text;
    public final long time;

    public TextMessage(String text, long time) {
        this.text = text;
        this.time = time;
    }
}

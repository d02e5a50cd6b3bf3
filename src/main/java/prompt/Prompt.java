/*
 * Immutable pair of the rating prompt's state and its time, both fixed at construction.
 */
package prompt;

/** The rating prompt: its state and the timeline time it is shown at. */
public final class Prompt {
    public final PromptState state;
    public final long time;

    public Prompt(PromptState state, long time) {
        this.state = state;
        this.time = time;
    }
}

/*
 * Puts the rating prompt, with its state and time, on the timeline.
 */
package timeline;

import prompt.Prompt;

/** The rating prompt. */
public final class PromptEntry implements oc.RatingRowEntry {
    public final Prompt prompt;

    public PromptEntry(Prompt prompt) {
        this.prompt = prompt;
    }
}

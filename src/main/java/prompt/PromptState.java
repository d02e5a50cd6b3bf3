/*
 * Closed set of two singletons, Hidden and Shown; code tells them apart by identity or instanceof.
 */
package prompt;

/** Whether the rating prompt shows. */
public abstract class PromptState {
    public static final class Hidden extends PromptState {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Shown extends PromptState {
        public static final Shown INSTANCE = new Shown();
    }
}

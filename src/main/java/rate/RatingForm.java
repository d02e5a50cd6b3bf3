/*
 * Closed set of form steps. Hidden and Initial are singletons, while Rated and Finished carry data
 * and are built anew on each change.
 */
package rate;

/**
 * The rating form's step: hidden, asking for a rate, rated (with an optional comment) or finished.
 */
public abstract class RatingForm {
    public static final class Hidden extends RatingForm {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Initial extends RatingForm {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Rated extends RatingForm {
        public final String rate;
        /**
         * Null until a comment is typed.
         */
        public final String comment;

        public Rated(String rate, String comment) {
            this.rate = rate;
            this.comment = comment;
        }
    }

    public static final class Finished extends RatingForm {
        /**
         * Only the submitted rate survives into this step.
         */
        public final String rate;

        public Finished(String rate) {
            this.rate = rate;
        }
    }
}

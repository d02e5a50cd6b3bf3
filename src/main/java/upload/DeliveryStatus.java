/*
 * Closed set of upload states: Sending and Error are singletons, while Progress carries the
 * uploaded amount and Failed carries a reason text.
 */
package upload;

/** Delivery state of an uploaded file. */
public abstract class DeliveryStatus {
    public static final class Sending extends DeliveryStatus {
        public static final Sending INSTANCE = new Sending();
    }

    public static final class Progress extends DeliveryStatus {
        /**
         * A new Progress is built for each report; the object never changes.
         */
        public final long uploaded;

        public Progress(long uploaded) {
            this.uploaded = uploaded;
        }
    }

    public static final class Failed extends DeliveryStatus {
        public final String reason;

        public Failed(String reason) {
            this.reason = reason;
        }
    }

    public static final class Error extends DeliveryStatus {
        public static final Error INSTANCE = new Error();
    }
}

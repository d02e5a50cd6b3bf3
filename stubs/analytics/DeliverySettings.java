// Stand-in for the messaging delivery (proxy notification) settings store.
package analytics;

import android.os.Bundle;

public final class DeliverySettings {
    public static final Bundle current = new Bundle();

    public static synchronized void update(Bundle payload) {
        current.putAll(payload);
    }
}

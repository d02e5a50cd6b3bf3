// Stand-in for Firebase Messaging: keeps the delivery settings it last applied.
package com.google.firebase.messaging;

import android.os.Bundle;

import analytics.DeliverySettings;

public final class FirebaseMessaging {
    public Bundle appliedSettings;

    /** Applies the current delivery settings. */
    public final void applyDeliverySettings() {
        synchronized (DeliverySettings.class) {
            appliedSettings = new Bundle(DeliverySettings.current);
        }
    }
}

// Stand-in for Play services measurement's trigger-registration callback (obfuscated in the library); its success
// path is inlined in FutureUtils.FutureCallbackRunnable.
package com.google.android.gms.measurement.internal;

public final class TriggerUriRegistrationCallback {
    /** The trigger record. */
    public final TriggerUriRecord record;
    /** The frontend. */
    public final MeasurementFrontend frontend;

    public TriggerUriRegistrationCallback(TriggerUriRecord record, MeasurementFrontend frontend) {
        this.record = record;
        this.frontend = frontend;
    }

    /** Failure: the record goes back to the head of the queue and the backoff doubles. */
    public void onFailure(Throwable t) {
        frontend.checkOnWorkerThread();
        frontend.registrationInFlight = false;
        frontend.backoffFactor *= 2;
        frontend.queue.addFirst(record);
        frontend.getLog().warning.log(t, "registerTriggerAsync failed with throwable");
    }

    /** Remembers the record as registered. */
    public void markRegistered() {
        frontend.registered.add(record);
    }
}

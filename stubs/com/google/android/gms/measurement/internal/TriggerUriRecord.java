// Stand-in for Play services measurement's trigger-URI record (obfuscated in the library).
package com.google.android.gms.measurement.internal;

public final class TriggerUriRecord {
    /** The trigger URI. */
    public final String uri;

    public TriggerUriRecord(String uri) {
        this.uri = uri;
    }
}

// Stand-in for Play services measurement's log (obfuscated in the library): each channel keeps its lines and writes them to android.util.Log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MeasurementLog {
    /** The verbose channel. */
    public final Channel verbose = new Channel(Log.VERBOSE);
    /** The warning channel. */
    public final Channel warning = new Channel(Log.WARN);

    public static final class Channel {
        private final int priority;
        public final List<String> lines = new CopyOnWriteArrayList<>();

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            String line = message + ": " + value;
            lines.add(line);
            Log.println(priority, "FA", line);
        }
    }
}

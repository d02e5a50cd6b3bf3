/*
 * Reads and writes the SDK's settings in one private SharedPreferences file. Each Pref knows only
 * its default, and that default picks both the typed getter and the typed setter. Callers pair a
 * Pref with its key from KEYS, as getSiteId and getClientId do with slots 0 and 1. A Pref reaches
 * the outer preferences only at call time, so nothing is read while the object is built.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings in SharedPreferences. Each setting is a Pref read and written with the
 * key at its slot in KEYS (the slot numbers are the ones callers pass).
 */
public class SharedStorage {
    public static final String PREFS_NAME = "chat_sdk_storage";

    /** Keys by slot. */
    public static final String[] KEYS = new String[17];

    static {
        KEYS[0] = "site_id";
        KEYS[1] = "client_id";
        KEYS[2] = "chat_path";
        KEYS[4] = "chatserver_host";
        KEYS[5] = "files_host";
        KEYS[11] = "token";
        KEYS[14] = "last_read_timestamp";
        KEYS[16] = "last_seen_timestamp";
    }

    public final SharedPreferences preferences;
    public final Pref siteId;
    public final Pref clientId;
    /** Path of the socket address after /atom; blank for the site and client form. */
    public final Pref chatPath;
    /** Chat server host. */
    public final Pref chatserverHost;
    /** Files host (host, optionally ":port") the upload access request is routed to. */
    public final Pref filesHost;
    /** Token sent with the socket address. */
    public final Pref token;
    public final Pref lastReadTimestamp;
    public final Pref lastSeenTimestamp;

    public SharedStorage(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        siteId = new Pref("");
        clientId = new Pref("");
        chatPath = new Pref("");
        chatserverHost = new Pref("");
        filesHost = new Pref("");
        token = new Pref("");
        lastReadTimestamp = new Pref(0L);
        lastSeenTimestamp = new Pref(0L);
    }

    public final String getSiteId() {
        return (String) siteId.getValue(this, KEYS[0]);
    }

    public final String getClientId() {
        return (String) clientId.getValue(this, KEYS[1]);
    }

    /** One stored value; its default also fixes its type (String or Long). */
    public final class Pref {
        public final Object defaultValue;

        public Pref(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public final Object getValue(Object thisRef, String key) {
            // A Long default routes to getLong; lastReadTimestamp, for one, returns 0 when its key
            // has never been written.
            if (defaultValue instanceof Long) {
                return preferences.getLong(key, (Long) defaultValue);
            }
            // Every other default is treated as a String, so an unset siteId reads as its empty
            // default.
            return preferences.getString(key, (String) defaultValue);
        }

        public final void setValue(Object value, String key) {
            if (defaultValue instanceof Long) {
                // value is read through Number, so an Integer such as 5 is stored as the long 5;
                // apply updates memory at once and writes the file later.
                preferences.edit().putLong(key, ((Number) value).longValue()).apply();
            } else {
                preferences.edit().putString(key, (String) value).apply();
            }
        }
    }
}

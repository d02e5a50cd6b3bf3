package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings in SharedPreferences. Each setting is a Pref read and written with the
 * key at its slot in delegatedProperties (the slot numbers are the ones callers pass).
 */
public class SharedStorage {
    public static final String PREFS_NAME = "chat_sdk_storage";

    /** Keys by slot. */
    public static final String[] delegatedProperties = new String[17];

    /** The same slots under their short name. */
    public static final String[] z = delegatedProperties;

    static {
        delegatedProperties[0] = "site_id";
        delegatedProperties[1] = "client_id";
        delegatedProperties[2] = "chat_path";
        delegatedProperties[4] = "chatserver_host";
        delegatedProperties[5] = "files_host";
        delegatedProperties[11] = "token";
        delegatedProperties[14] = "last_read_timestamp";
        delegatedProperties[16] = "last_seen_timestamp";
    }

    public final SharedPreferences preferences;
    public final Pref siteId;
    public final Pref clientId;
    /** Path of the socket address after /atom; blank for the site and client form. */
    public final Pref c;
    /** Chat server host. */
    public final Pref e;
    /** Files host (host, optionally ":port") the upload access request is routed to. */
    public final Pref filesHost;
    /** Token sent with the socket address. */
    public final Pref k;
    public final Pref lastReadTimestamp;
    public final Pref lastSeenTimestamp;

    public SharedStorage(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        siteId = new Pref("");
        clientId = new Pref("");
        c = new Pref("");
        e = new Pref("");
        filesHost = new Pref("");
        k = new Pref("");
        lastReadTimestamp = new Pref(0L);
        lastSeenTimestamp = new Pref(0L);
    }

    public final String e() {
        return (String) siteId.getValue(this, delegatedProperties[0]);
    }

    public final String f() {
        return (String) clientId.getValue(this, delegatedProperties[1]);
    }

    /** One stored value; its default also fixes its type (String or Long). */
    public final class Pref {
        public final Object defaultValue;

        public Pref(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public final Object getValue(Object thisRef, Object property) {
            String key = (String) property;
            if (defaultValue instanceof Long) {
                return preferences.getLong(key, (Long) defaultValue);
            }
            return preferences.getString(key, (String) defaultValue);
        }

        public final Object a(Object thisRef, Object property) {
            return getValue(thisRef, property);
        }

        public final void setValue(Object value, Object property) {
            String key = (String) property;
            if (defaultValue instanceof Long) {
                preferences.edit().putLong(key, ((Number) value).longValue()).apply();
            } else {
                preferences.edit().putString(key, (String) value).apply();
            }
        }
    }
}

/*
 * Two string keys in one private preferences file; each setter writes through apply, which updates
 * memory at once and saves to disk in the background, so values survive restarts without blocking
 * the caller.
 */
package hb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the client's chat stands: the chat's id and the id of the last history message received,
 * kept in the app's preferences across restarts.
 */
public final class ChatSource {
    public final SharedPreferences preferences;

    public ChatSource(Context appContext) {
        this.preferences = appContext.getSharedPreferences("chat_source", Context.MODE_PRIVATE);
    }

    public void setChatId(String id) {
        preferences.edit().putString("chat_id", id).apply();
    }

    public void setLastHistoryId(String id) {
        preferences.edit().putString("last_history_id", id).apply();
    }
}

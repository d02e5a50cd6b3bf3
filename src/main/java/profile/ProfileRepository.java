/*
 * Tells whether a sender id belongs to the chat's own client by comparing it with the stored
 * client id.
 */
package profile;

import prefs.SharedStorage;

/**
 * Who the chat's own user is: the client id kept in the SDK's storage.
 */
public class ProfileRepository {
    public final SharedStorage storage;

    public ProfileRepository(SharedStorage storage) {
        this.storage = storage;
    }

    public boolean isCurrentUser(String from) {
        // A null from gives false, since equals never matches null.
        return storage.getClientId().equals(from);
    }
}

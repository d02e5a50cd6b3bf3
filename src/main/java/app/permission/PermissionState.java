package app.permission;

import kotlin.coroutines.Continuation;

/**
 * isShared and setShared keep a flag that is separate from the Boolean result of
 * requestPermission.
 */
public interface PermissionState {

    boolean isShared();

    void setShared(boolean shared);

    /**
     * Request this permission from the user.
     */
    Object requestPermission(Continuation<? super Boolean> continuation);
}

package app.permission;

import xk.d_2;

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
    Object requestPermission(d_2<? super Boolean> continuation);
}

package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback (the library is served by no registry).
 */
public interface OnPermissionCallback {

    /** permissions granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Nothing was granted; never is true when one of them may not be asked for again. */
    void onDenied(List<String> permissions, boolean never);
}

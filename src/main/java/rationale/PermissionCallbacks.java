package rationale;

import java.util.ArrayList;

/**
 * Receives the granted part of a permission result (AppUtils.onPermissionResult); the denied part
 * goes to AbstractActivity.handleDeniedPermissions.
 */
public interface PermissionCallbacks {
    void onPermissionsGranted(ArrayList<String> list, int requestCode);
}

package callback;

/**
 * Told by MainActivity once it has asked for its runtime permissions.
 */
public interface PermissionCallback {
    void onPermissionsRequested();
}

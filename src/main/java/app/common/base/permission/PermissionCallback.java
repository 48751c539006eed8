package app.common.base.permission;

/**
 * The outcome of a runtime permission request made through PermissionHelper.
 */
public interface PermissionCallback {

    /** Every permission asked for is granted. */
    void onPermissionGranted();

    /** At least one permission asked for was refused. */
    void onPermissionDenied();
}

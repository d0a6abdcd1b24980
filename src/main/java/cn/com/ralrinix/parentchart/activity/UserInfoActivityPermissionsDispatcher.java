/*
 * Guards UserInfoActivity's photo actions behind runtime permissions: choosing a local photo needs
 * external storage write access, and taking one also needs the camera. Each WithCheck method runs
 * its action at once when every permission is granted. Otherwise it asks the activity to show a
 * rationale when Android says one should be shown, or else requests the permissions under its own
 * request code. The activity must forward results to onRequestPermissionsResult, which matches the
 * code, runs the action on grant and otherwise picks the denied or never-ask-again callback.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserInfoActivityPermissionsDispatcher {

    /**
     * The two request codes tie a permission result back to its action in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CHOOSEPTHOTOFROMLOCAL = 13;

    private static final int REQUEST_TAKEPHOTO = 14;

    private static final String[] PERMISSION_CHOOSEPTHOTOFROMLOCAL = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };

    private static final String[] PERMISSION_TAKEPHOTO = new String[] { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" };

    private UserInfoActivityPermissionsDispatcher() {
    }

    static void ChoosePthotoFromLocalWithCheck(UserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPTHOTOFROMLOCAL)) {
            target.ChoosePthotoFromLocal();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPTHOTOFROMLOCAL)) {
            // The rationale callback receives a request object: its proceed asks for the
            // permission again, and its cancel reports denial.
            target.pshowRationaleForCamera(new ChoosePthotoFromLocalPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPTHOTOFROMLOCAL, REQUEST_CHOOSEPTHOTOFROMLOCAL);
        }
    }

    static void TakePhotoWithCheck(UserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.TakePhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
            target.showRationaleForCamera(new TakePhotoPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(UserInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHOOSEPTHOTOFROMLOCAL:
                // For apps targeting below API 23, the current grant state is checked instead of
                // grantResults, and a missing permission counts as denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPTHOTOFROMLOCAL)) {
                    target.pshowRecordDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.ChoosePthotoFromLocal();
                } else {
                    // After a denial, a false rationale check means the user chose not to be asked
                    // again, so pshowNotAsk runs; otherwise pshowRecordDenied runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPTHOTOFROMLOCAL)) {
                        target.pshowNotAsk();
                    } else {
                        target.pshowRecordDenied();
                    }

                }
                break;
            case REQUEST_TAKEPHOTO:
                // Same flow as the local-photo case, using the camera callbacks.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    target.showRecordDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.TakePhoto();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                        target.showNotAsk();
                    } else {
                        target.showRecordDenied();
                    }

                }
                break;
            default:
                break;
        }
    }

    private static final class TakePhotoPermissionRequest implements PermissionRequest {

        /**
         * Held weakly so a pending rationale does not keep the activity alive; proceed and cancel
         * do nothing once it is gone.
         */
        private final WeakReference<UserInfoActivity> weakTarget;

        private TakePhotoPermissionRequest(UserInfoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserInfoActivity target = weakTarget.get();
            if (target == null)
                return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }

        @Override
        public void cancel() {
            UserInfoActivity target = weakTarget.get();
            if (target == null)
                return;
            target.showRecordDenied();
        }
    }

    private static final class ChoosePthotoFromLocalPermissionRequest implements PermissionRequest {

        private final WeakReference<UserInfoActivity> weakTarget;

        private ChoosePthotoFromLocalPermissionRequest(UserInfoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserInfoActivity target = weakTarget.get();
            if (target == null)
                return;
            ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPTHOTOFROMLOCAL, REQUEST_CHOOSEPTHOTOFROMLOCAL);
        }

        @Override
        public void cancel() {
            UserInfoActivity target = weakTarget.get();
            if (target == null)
                return;
            target.pshowRecordDenied();
        }
    }
}

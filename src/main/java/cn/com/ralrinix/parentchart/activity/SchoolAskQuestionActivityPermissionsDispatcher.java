/*
 * Gates the activity's gallery jump behind the external-storage write permission.
 * jumpToGalleryWithCheck either runs jumpToGallery at once, hands a JumpToGalleryPermissionRequest
 * to the activity's rationale callback, or asks the system. The system's answer must be forwarded
 * by the activity into onRequestPermissionsResult under the same request code, which then opens
 * the gallery or shows one of two denial messages.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SchoolAskQuestionActivityPermissionsDispatcher {
    /**
     * Ties the system's permission answer back to this flow; onRequestPermissionsResult ignores
     * every other request code.
     */
    private static final int REQUEST_JUMPTOGALLERY = 7;

    private static final String[] PERMISSION_JUMPTOGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private SchoolAskQuestionActivityPermissionsDispatcher() {
    }

    /**
     * If the permission is already held, the gallery opens directly. If the user denied before,
     * the rationale check is true and the activity gets a request object to proceed or cancel from
     * its own explanation. Otherwise the system dialog is shown straight away.
     */
    static void jumpToGalleryWithCheck (SchoolAskQuestionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
            target.jumpToGallery();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
            target.pshowRationaleForCamera(new SchoolAskQuestionActivityPermissionsDispatcher.JumpToGalleryPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
        }
    }

    static void onRequestPermissionsResult(SchoolAskQuestionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_JUMPTOGALLERY:
                // Below target SDK 23 the grant results cannot be relied on, so the actual
                // permission state is read and a missing permission is reported as denied.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY))) {
                    target.pshowRecordDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.jumpToGallery();
                }
                else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
                    target.pshowNotAsk();
                }
                else {
                    target.pshowRecordDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity only weakly so a pending rationale does not keep a destroyed activity
     * alive; proceed and cancel both do nothing once it is gone.
     */
    private static final class JumpToGalleryPermissionRequest implements PermissionRequest {
        private final WeakReference<SchoolAskQuestionActivity> weakTarget;

        private JumpToGalleryPermissionRequest(SchoolAskQuestionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SchoolAskQuestionActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
        }

        @Override
        public void cancel() {
            SchoolAskQuestionActivity target = weakTarget.get();
            if (target == null) return;
            target.pshowRecordDenied();
        }
    }
}

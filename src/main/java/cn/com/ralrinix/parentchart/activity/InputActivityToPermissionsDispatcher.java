/*
 * Gates InputActivityTo's JumpToGallery behind the external-storage write permission.
 * JumpToGalleryWithCheck either runs the action at once, hands the activity a request object for
 * its rationale, or asks the system directly. The system's answer comes back later, so the
 * activity must forward it to onRequestPermissionsResult. That method resumes the action or
 * reports the denial.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InputActivityToPermissionsDispatcher {
    /**
     * Ties the system request to its result; onRequestPermissionsResult ignores any other request
     * code.
     */
    private static final int REQUEST_JUMPTOGALLERY = 4;
    private static final String[] PERMISSION_JUMPTOGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private InputActivityToPermissionsDispatcher() {}

    static void JumpToGalleryWithCheck(InputActivityTo activity) {
        if(PermissionUtils.hasSelfPermissions(activity, PERMISSION_JUMPTOGALLERY)) {
            activity.JumpToGallery();
        }  else if(PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_JUMPTOGALLERY)) {
            // The request object lets the activity's rationale either continue to the system
            // prompt through proceed or end as a denial through cancel.
            activity.pshowRationaleForCamera(new InputActivityToPermissionsDispatcher.JumpToGalleryPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
        }
    }

    static void onRequestPermissionsResult(InputActivityTo activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_JUMPTOGALLERY:
                // Below target SDK 23 permissions are granted at install, so the permission
                // actually held decides instead of the grant array.
                if(PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, PERMISSION_JUMPTOGALLERY)) {
                    activity.pshowRecordDenied();
                } else if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.JumpToGallery();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_JUMPTOGALLERY)) {
                    activity.pshowNotAsk();
                } else {
                    activity.pshowRecordDenied();
                }
                break;
        }
    }

    private static final class JumpToGalleryPermissionRequest implements PermissionRequest {
        /**
         * Kept weak so a pending rationale does not hold a finished activity; proceed and cancel
         * do nothing once it is collected.
         */
        private final WeakReference<InputActivityTo> weakTarget;

        private JumpToGalleryPermissionRequest(InputActivityTo activity) {
            this.weakTarget = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            InputActivityTo target = this.weakTarget.get();
            if(target == null) return;
            ActivityCompat.requestPermissions(target, InputActivityToPermissionsDispatcher.PERMISSION_JUMPTOGALLERY, InputActivityToPermissionsDispatcher.REQUEST_JUMPTOGALLERY);
        }

        @Override
        public void cancel() {
            InputActivityTo target = this.weakTarget.get();
            if( target == null) return;
            target.pshowRecordDenied();
        }
    }
}

/*
 * Gates the answer screen's gallery jump behind the external-storage write permission.
 * jumpToGalleryWithCheck calls the target's jumpToGallery at once if the permission is held, or
 * hands the target a request object through pshowRationaleForCamera, or asks the system directly.
 * The system's reply must then be passed into onRequestPermissionsResult. That method matches
 * request code 15 and routes to jumpToGallery, pshowNotAsk or pshowRecordDenied.
 */
package cn.com.ralrinix.parentchart.answer;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AnswerQuestionActivityPermissionsDispatcher {

    /**
     * Ties the system's reply back to this request; a reply carrying any other code falls to the
     * default branch and is ignored.
     */
    private static final int REQUEST_JUMPTOGALLERY = 15;

    private static final String[] PERMISSION_JUMPTOGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private AnswerQuestionActivityPermissionsDispatcher() {
    }

    static void jumpToGalleryWithCheck(@NonNull AnswerQuestionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
            target.jumpToGallery();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
            target.pshowRationaleForCamera(new JumpToGalleryPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
        }
    }

    static void onRequestPermissionsResult(@NonNull AnswerQuestionActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
        case REQUEST_JUMPTOGALLERY:
            // Apps targeting below API 23 do not rely on the grant array: the permission is
            // checked directly, and if it is missing the request counts as denied.
            if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY))) {
                target.pshowRecordDenied();
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.jumpToGallery();
            } else {
                // After a denial, no rationale being offered means the user chose never to be
                // asked again, so the settings dialog path is taken instead of the plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
                    target.pshowNotAsk();
                } else {
                    target.pshowRecordDenied();
                }
            }
            break;
        default:
            break;
        }
    }

    private static final class JumpToGalleryPermissionRequest implements PermissionRequest {

        /**
         * A weak reference keeps a pending rationale from holding a finished activity alive;
         * proceed and cancel do nothing once it has been collected.
         */
        private final WeakReference<AnswerQuestionActivity> weakTarget;

        private JumpToGalleryPermissionRequest(AnswerQuestionActivity target) {
            this.weakTarget = new WeakReference<AnswerQuestionActivity>(target);
        }

        @Override
        public void proceed() {
            AnswerQuestionActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
        }

        @Override
        public void cancel() {
            AnswerQuestionActivity target = weakTarget.get();
            if (target == null) return;
            target.pshowRecordDenied();
        }
    }
}

/*
 * Runs runtime permission checks for SchoolDetailActivity: external storage before jumpToGallery,
 * and phone call before Call(tel). Each WithCheck method runs the action at once when the
 * permission is held. Otherwise it hands the activity a request object for its rationale, or asks
 * the system directly. The activity must forward onRequestPermissionsResult here so the matching
 * request code either continues or reports denial. The call path keeps the number in the static
 * PENDING_CALL between the request and its result, so only one pending call is remembered at a
 * time.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SchoolDetailActivityPermissionsDispatcher {
    /**
     * Request codes 8 and 9 tell the two permission results apart in onRequestPermissionsResult,
     * so they must differ from any other request code the activity uses.
     */
    private static final int REQUEST_JUMPTOGALLERY = 8;

    private static final String[] PERMISSION_JUMPTOGALLERY = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_CALL = 9;

    private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};

    //保存需要调用方法的状态
    private static GrantableRequest PENDING_CALL;

    private SchoolDetailActivityPermissionsDispatcher() {
    }

    static void jumpToGalleryWithCheck(SchoolDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
            target.jumpToGallery();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
            // The gallery path stores no state; proceed() on this request asks again, and a
            // granted result calls jumpToGallery directly.
            target.pshowRationaleForCamera(new JumpToGalleryPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
        }
    }


    static void CallWithCheck(SchoolDetailActivity target, String tel) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
            target.Call(tel);
        } else {
            // Stored before either branch so the result handler can still place the call with this
            // tel; a second CallWithCheck before the result replaces the first number.
            PENDING_CALL = new CallPermissionRequest(target, tel);//保存状态
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
                target.cshowRationaleForCamera(PENDING_CALL);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
            }
        }
    }

    static void onRequestPermissionsResult(SchoolDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_JUMPTOGALLERY:
                // When the app targets an SDK below 23, the current permission state is checked
                // first; if the permission is missing, denial is reported without reading
                // grantResults.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
                    target.pshowRecordDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.jumpToGallery();
                } else {
                    // After a denial, a false rationale check means the user asked not to be
                    // prompted again, so the not-ask handler runs instead of the plain denied one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
                        target.pshowNotAsk();
                    } else {
                        target.pshowRecordDenied();
                    }
                }
                break;
            case REQUEST_CALL:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
                    target.cshowRecordDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALL != null) {
                        // grant() places the call with the number saved by CallWithCheck; if
                        // PENDING_CALL is null, a granted result does nothing.
                        PENDING_CALL.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
                        target.cshowNotAsk();
                    } else {
                        target.cshowRecordDenied();
                    }
                }
                // Cleared after every call result that reaches this point, whether granted or
                // denied, so a later result cannot dial an earlier number.
                PENDING_CALL = null;
                break;
            default:
                break;
        }
    }

    private static final class JumpToGalleryPermissionRequest implements PermissionRequest {


        /**
         * Held weakly so a request kept by a rationale dialog does not keep a finished activity
         * alive; each method returns quietly once the reference is cleared.
         */
        private final WeakReference<SchoolDetailActivity> weakTarget;

        private JumpToGalleryPermissionRequest(SchoolDetailActivity target) {
            this.weakTarget = new WeakReference<SchoolDetailActivity>(target);
        }

        @Override
        public void proceed() {
            SchoolDetailActivity target = this.weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
        }

        @Override
        public void cancel() {
            SchoolDetailActivity target = this.weakTarget.get();
            if (target == null) return;
            target.pshowRecordDenied();
        }
    }

    /**
     * Carries the phone number so grant() can finish the call after the permission result arrives.
     */
    private static final class CallPermissionRequest implements GrantableRequest {


        private final WeakReference<SchoolDetailActivity> weakTarget;
        private final String tel;

        private CallPermissionRequest(SchoolDetailActivity target, String tel) {
            this.weakTarget = new WeakReference<SchoolDetailActivity>(target);
            this.tel = tel;
        }

        @Override
        public void proceed() {
            SchoolDetailActivity target = this.weakTarget.get();
            if (target == null) return;
            // Proceeding only asks the system again; the call itself waits until
            // onRequestPermissionsResult invokes grant().
            ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
        }

        @Override
        public void cancel() {
            SchoolDetailActivity target = this.weakTarget.get();
            if (target == null) return;
            // Declining the rationale reports denial without a system request; PENDING_CALL stays
            // set until the next call result or the next CallWithCheck.
            target.cshowRecordDenied();
        }

        @Override
        public void grant() {
            SchoolDetailActivity target = this.weakTarget.get();
            if (target == null) return;
            target.Call(tel);
        }
    }
}

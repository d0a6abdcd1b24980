/*
 * Gates two actions of InternationalSchoolActivity behind runtime permissions: jumpToGallery
 * behind external-storage write and Call behind phone calling. Each check method runs its action
 * when the permission is held. Otherwise it hands the activity a request object for its rationale
 * or asks the system directly. The activity must forward the system's answer to
 * onRequestPermissionsResult, which branches on request codes 5 and 6. Because Call needs a
 * number, its request waits in the static PENDING_CALL between the ask and the answer, so grant
 * can replay it with the same tel.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InternationalSchoolActivityPermissionsDispatcher {
    /**
     * Shared by CallWithCheck and onRequestPermissionsResult and holds one call at a time. A
     * second CallWithCheck before the answer replaces the first number.
     */
    private static GrantableRequest PENDING_CALL;
    private static final int REQUEST_CALL = 6;
    private static final int REQUEST_JUMPTOGALLERY = 5;
    private static final String[] PERMISSION_JUMPTOGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

    private InternationalSchoolActivityPermissionsDispatcher() {}

    static void jumpToGalleryWithCheck(InternationalSchoolActivity activity) {
        if(PermissionUtils.hasSelfPermissions(activity, PERMISSION_JUMPTOGALLERY)) {
            activity.jumpToGallery();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_JUMPTOGALLERY)) {
            activity.pshowRationaleForCamera(new InternationalSchoolActivityPermissionsDispatcher.JumpToGalleryPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
        }
    }

    static void CallWithCheck(InternationalSchoolActivity activity, String tel) {
        if(PermissionUtils.hasSelfPermissions(activity, PERMISSION_CALL)) {
            activity.Call(tel);
        } else {
            // Stored before either branch, so the result finds it whether the request went through
            // the rationale's proceed or straight to the system.
            InternationalSchoolActivityPermissionsDispatcher.PENDING_CALL = new CallPermissionRequest(activity, tel);
            if(PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_CALL)) {
                activity.cshowRationaleForCamera(InternationalSchoolActivityPermissionsDispatcher.PENDING_CALL);
            } else {
                ActivityCompat.requestPermissions(activity, PERMISSION_CALL, REQUEST_CALL);
            }
        }
    }

    static void onRequestPermissionsResult(InternationalSchoolActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_JUMPTOGALLERY: {
                // Below target SDK 23 the permission actually held decides, and the return leaves
                // the method before the break.
                if(PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, PERMISSION_JUMPTOGALLERY)) {
                    activity.pshowRecordDenied();
                    return;
                }
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.jumpToGallery();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_JUMPTOGALLERY)) {
                    activity.pshowNotAsk();
                } else {
                    activity.pshowRecordDenied();
                }
                break;
            }
            case REQUEST_CALL: {
                // Same SDK 23 rule as the gallery case, reported through the call-specific denial
                // method.
                if(PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, PERMISSION_CALL)) {
                    activity.cshowRecordDenied();
                    return;
                }
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    // Guards against a result that arrives with no stored request.
                    if(InternationalSchoolActivityPermissionsDispatcher.PENDING_CALL != null) {
                        // Places the call with the number captured at request time:
                        // CallWithCheck(activity, tel) stored tel, and grant now passes that same
                        // tel to Call.
                        InternationalSchoolActivityPermissionsDispatcher.PENDING_CALL.grant();
                    }
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_CALL)) {
                    activity.cshowNotAsk();
                } else {
                    activity.cshowRecordDenied();
                }

                // Cleared after the grant or either denial, so a later result does not replay this
                // number.
                InternationalSchoolActivityPermissionsDispatcher.PENDING_CALL = null;
                break;
            }
        }
    }

    private static final class CallPermissionRequest implements GrantableRequest {
        /**
         * Weak so the static PENDING_CALL does not keep a finished activity alive; each method
         * returns quietly once it is collected.
         */
        private final WeakReference<InternationalSchoolActivity> weakTarget;
        private final String tel;

        private CallPermissionRequest(InternationalSchoolActivity activity, String tel) {
            this.weakTarget = new WeakReference<>(activity);
            this.tel = tel;
        }

        @Override
        public void proceed() {
            InternationalSchoolActivity target = this.weakTarget.get();
            if(target == null) return;
            // Reuses request code 6, so the answer lands in the call case and can reach grant.
            ActivityCompat.requestPermissions(target, InternationalSchoolActivityPermissionsDispatcher.PERMISSION_CALL, InternationalSchoolActivityPermissionsDispatcher.REQUEST_CALL);
        }

        @Override
        public void cancel() {
            InternationalSchoolActivity target = this.weakTarget.get();
            if(target == null) return;
            // Declining the rationale is reported the same way as a system denial.
            target.cshowRecordDenied();
        }

        @Override
        public void grant() {
            InternationalSchoolActivity target = this.weakTarget.get();
            if(target == null) return;
            target.Call(this.tel);
        }
    }

    private static final class JumpToGalleryPermissionRequest implements PermissionRequest {
        private final WeakReference<InternationalSchoolActivity> weakTarget;

        private JumpToGalleryPermissionRequest(InternationalSchoolActivity activity) {
            this.weakTarget = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            InternationalSchoolActivity target = this.weakTarget.get();
            if(target == null) return;
            // Reuses request code 5, so the answer lands in the gallery case of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, InternationalSchoolActivityPermissionsDispatcher.PERMISSION_JUMPTOGALLERY, InternationalSchoolActivityPermissionsDispatcher.REQUEST_JUMPTOGALLERY);
        }

        @Override
        public void cancel() {
            InternationalSchoolActivity target = this.weakTarget.get();
            if(target == null) return;
            target.pshowRecordDenied();
        }
    }
}

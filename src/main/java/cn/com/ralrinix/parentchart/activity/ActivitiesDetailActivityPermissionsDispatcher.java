/*
 * Runs ActivitiesDetailActivity's UpLoadPicture only once the external-storage write permission is
 * held. UpLoadPictureWithCheck calls it at once when the permission is already granted. Otherwise
 * it either hands the activity a request object for a rationale or asks the system directly. The
 * system's answer must be forwarded by the activity to onRequestPermissionsResult. That method
 * then uploads, or reports a plain denial or a "don't ask again" state.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ActivitiesDetailActivityPermissionsDispatcher {
  /**
   * Both request paths use this code, so the answer comes back to the matching case in
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_UPLOADPICTURE = 0;

  private static final String[] PERMISSION_UPLOADPICTURE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ActivitiesDetailActivityPermissionsDispatcher() {
  }

  static void UpLoadPictureWithCheck(ActivitiesDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPLOADPICTURE)) {
      target.UpLoadPicture();
    } else {
      // True when the user has already refused once. The activity must later call proceed or
      // cancel on the request object it is given.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPLOADPICTURE)) {
        target.pshowRationaleForCamera(new UpLoadPicturePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_UPLOADPICTURE, REQUEST_UPLOADPICTURE);
      }
    }
  }

  static void onRequestPermissionsResult(ActivitiesDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_UPLOADPICTURE:
      // Below target SDK 23 the grant results are not relied on. The live permission state is
      // checked instead, and a missing permission ends as a denial before grantResults is read.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_UPLOADPICTURE)) {
        // Permission Denied
        target.pshowRecordDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.UpLoadPicture();
      } else {
        // A refusal with no rationale due means the system will not prompt again, so the activity
        // is told to send the user elsewhere.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPLOADPICTURE)) {
          // Never Ask Again
          target.pshowNotAsk();
        } else{
          target.pshowRecordDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class UpLoadPicturePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the activity alive. Once the activity is
     * gone, proceed and cancel do nothing.
     */
    private final WeakReference<ActivitiesDetailActivity> weakTarget;

    private UpLoadPicturePermissionRequest(ActivitiesDetailActivity target) {
      this.weakTarget = new WeakReference<ActivitiesDetailActivity>(target);
    }

    @Override
    public void proceed() {
      ActivitiesDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_UPLOADPICTURE, REQUEST_UPLOADPICTURE);
    }

    @Override
    public void cancel() {
      ActivitiesDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.pshowRecordDenied();
    }
  }
}

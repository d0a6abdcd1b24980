/*
 * Runs the storage-permission flow before InputActivity opens the gallery. JumpToGalleryWithCheck
 * calls JumpToGallery at once when the permission is held; otherwise it either asks the activity
 * to show a rationale or requests the permission under code 3. The activity must forward its
 * permission results to onRequestPermissionsResult, which opens the gallery on grant or picks the
 * denial callback to show.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InputActivityPermissionsDispatcher {
  private static final int REQUEST_JUMPTOGALLERY = 3;

  private static final String[] PERMISSION_JUMPTOGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private InputActivityPermissionsDispatcher() {
  }

  /**
   * When a rationale is due, the activity gets a request object and must call proceed() or
   * cancel() on it to continue or abandon the flow.
   */
  static void JumpToGalleryWithCheck(InputActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
      target.JumpToGallery();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
        target.pshowRationaleForCamera(new JumpToGalleryPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
      }
    }
  }

  static void onRequestPermissionsResult(InputActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_JUMPTOGALLERY:
      // Below target SDK 23 permissions are granted at install, so the grant results are not
      // consulted; only whether the permission is actually held decides.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
        target.pshowRecordDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.JumpToGallery();
      } else {
        // A denial with no rationale to show means the user blocked further prompts, which gets
        // pshowNotAsk instead of pshowRecordDenied.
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
     * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<InputActivity> weakTarget;

    private JumpToGalleryPermissionRequest(InputActivity target) {
      this.weakTarget = new WeakReference<InputActivity>(target);
    }

    @Override
    public void proceed() {
      InputActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
    }

    @Override
    public void cancel() {
      InputActivity target = weakTarget.get();
      if (target == null) return;
      target.pshowRecordDenied();
    }
  }
}

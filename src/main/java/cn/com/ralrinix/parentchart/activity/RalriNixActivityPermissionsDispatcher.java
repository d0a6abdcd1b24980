/*
 * Runs RalriNixActivity.JumpToGallery only once write access to external storage is granted, and
 * routes the permission outcome back to the activity. JumpToGalleryWithCheck calls it at once when
 * the permission is held. Otherwise it shows the activity's rationale first or requests the
 * permission with request code 1. onRequestPermissionsResult maps the result for that code to
 * JumpToGallery, pshowRecordDenied or pshowNotAsk.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RalriNixActivityPermissionsDispatcher {
  private static final int REQUEST_JUMPTOGALLERY = 1;

  private static final String[] PERMISSION_JUMPTOGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private RalriNixActivityPermissionsDispatcher() {
  }

  static void JumpToGalleryWithCheck(RalriNixActivity target) {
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

  static void onRequestPermissionsResult(RalriNixActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_JUMPTOGALLERY:
        // For a target SDK below 23 the result array is not relied on, and the permission is
        // checked directly.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
          target.pshowRecordDenied();
        } else {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.JumpToGallery();
          } else {
            // A denial with no rationale to show means the user chose not to be asked again.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
              target.pshowNotAsk();
            } else {
              target.pshowRecordDenied();
            }
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class JumpToGalleryPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the activity alive; proceed and cancel do
     * nothing once it is gone.
     */
    private final WeakReference<RalriNixActivity> weakTarget;

    private JumpToGalleryPermissionRequest(RalriNixActivity target) {
      this.weakTarget = new WeakReference<RalriNixActivity>(target);
    }

    @Override
    public void proceed() {
      RalriNixActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
    }

    @Override
    public void cancel() {
      RalriNixActivity target = weakTarget.get();
      if (target == null) return;
      target.pshowRecordDenied();
    }
  }
}

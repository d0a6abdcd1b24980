/*
 * Checks runtime permissions before two actions of the detail activity: writing to external
 * storage before jumpToGallery, and placing a phone call before Call. Each WithCheck method runs
 * its action at once when the permission is held. Otherwise it either shows the activity's
 * rationale or asks the system directly. The rationale receives a request object whose proceed
 * asks the system and whose cancel reports the denial. The activity must forward permission
 * results to onRequestPermissionsResult, which matches the request code and then runs the action
 * or reports the denial. The pending call, with its number, is kept in a static field between the
 * request and its result.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SchooleDetaliActivityPermissionsDispatcher {
  /**
   * Request codes 8 and 9 tell the two results apart in onRequestPermissionsResult; any other code
   * is ignored.
   */
  private static final int REQUEST_JUMPTOGALLERY = 8;

  private static final String[] PERMISSION_JUMPTOGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_CALL = 9;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds the call request, with its number, from CallWithCheck until the result arrives. The
   * field is static and shared, and it is cleared after every call result.
   */
  private static GrantableRequest PENDING_CALL;

  private SchooleDetaliActivityPermissionsDispatcher() {
  }

  static void jumpToGalleryWithCheck(SchooleDetaliActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
      target.jumpToGallery();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
        target.pshowRationaleForCamera(new JumpToGalleryPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
      }
    }
  }

  static void CallWithCheck(SchooleDetaliActivity target, String tel) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.Call(tel);
    } else {
      // Stored before asking, because the result callback carries no arguments; a later grant uses
      // this object to place the call with tel.
      PENDING_CALL = new CallPermissionRequest(target, tel);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
        target.cshowRationaleForCamera(PENDING_CALL);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void onRequestPermissionsResult(SchooleDetaliActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_JUMPTOGALLERY:
      // Below target SDK 23 the grant array is not relied on. The current permission state decides
      // instead, and a missing permission is reported as denied.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
        target.pshowRecordDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.jumpToGallery();
      } else {
        // A denial with no rationale left to show means the user asked not to be prompted again,
        // so pshowNotAsk runs instead of pshowRecordDenied.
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
          PENDING_CALL.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
          target.cshowNotAsk();
        } else {
          target.cshowRecordDenied();
        }
      }
      // Cleared whether the permission was granted or denied, so a later result cannot replay an
      // earlier number.
      PENDING_CALL = null;
      break;
      default:
      break;
    }
  }

  private static final class JumpToGalleryPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a request kept by the rationale does not keep a finished activity alive.
     * Each callback returns quietly once the activity is gone.
     */
    private final WeakReference<SchooleDetaliActivity> weakTarget;

    private JumpToGalleryPermissionRequest(SchooleDetaliActivity target) {
      this.weakTarget = new WeakReference<SchooleDetaliActivity>(target);
    }

    @Override
    public void proceed() {
      SchooleDetaliActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
    }

    @Override
    public void cancel() {
      SchooleDetaliActivity target = weakTarget.get();
      if (target == null) return;
      target.pshowRecordDenied();
    }
  }

  private static final class CallPermissionRequest implements GrantableRequest {
    private final WeakReference<SchooleDetaliActivity> weakTarget;

    private final String tel;

    private CallPermissionRequest(SchooleDetaliActivity target, String tel) {
      this.weakTarget = new WeakReference<SchooleDetaliActivity>(target);
      this.tel = tel;
    }

    @Override
    public void proceed() {
      SchooleDetaliActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
      SchooleDetaliActivity target = weakTarget.get();
      if (target == null) return;
      target.cshowRecordDenied();
    }

    @Override
    public void grant() {
      SchooleDetaliActivity target = weakTarget.get();
      if (target == null) return;
      target.Call(tel);
    }
  }
}

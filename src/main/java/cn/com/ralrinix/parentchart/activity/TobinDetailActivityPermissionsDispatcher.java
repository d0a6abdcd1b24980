/*
 * Gates two actions of TobinDetailActivity behind runtime permissions: opening the gallery needs
 * WRITE_EXTERNAL_STORAGE and placing a call needs CALL_PHONE. Each WithCheck method runs its
 * action at once when the permission is held; otherwise it shows the activity's rationale or asks
 * the system directly. The activity must forward its permission results to
 * onRequestPermissionsResult, which matches the request code, runs the action on grant and
 * otherwise chooses between the denied and never-ask callbacks. The pending call sits in a static
 * field between the request and its result, so the phone number is still available when the result
 * arrives.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TobinDetailActivityPermissionsDispatcher {
  private static final String[] PERMISSION_JUMPTOGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_JUMPTOGALLERY = 11;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_CALL = 12;

  /**
   * Holds the call waiting on CALL_PHONE together with its number; it is reset to null after every
   * REQUEST_CALL result.
   */
  private static GrantableRequest PENDING_CALL;

  private TobinDetailActivityPermissionsDispatcher() {
  }

  static void jumpToGalleryWithCheck(@NonNull TobinDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
      target.jumpToGallery();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
        // The rationale receives a request object: proceed asks the system for the permission, and
        // cancel reports the denial.
        target.pshowRationaleForCamera(new JumpToGalleryPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
      }
    }
  }

  static void CallWithCheck(@NonNull TobinDetailActivity target, @NonNull String tel) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.Call(tel);
    } else {
      // Stored before either branch, so both the rationale path and the direct request can place
      // the call once permission is granted.
      PENDING_CALL = new CallPermissionRequest(target, tel);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
        target.cshowRationaleForCamera(PENDING_CALL);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull TobinDetailActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_JUMPTOGALLERY:
        // For apps targeting below API 23, the held permission is checked directly, and denial is
        // reported before grantResults is read.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23) && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
          target.pshowRecordDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.jumpToGallery();
        } else {
          // A denial with no rationale to show means the user chose not to be asked again, which
          // gets its own callback.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
            target.pshowNotAsk();
          } else {
            target.pshowRecordDenied();
          }
        }
        break;
      case REQUEST_CALL:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23) && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
          target.cshowRecordDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // grant places the call with the stored number; the null check covers a result that
          // arrives with no pending request.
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
        // Cleared whether the call was granted or denied, so a stale number cannot be dialed
        // later.
        PENDING_CALL = null;
        break;
      default:
        break;
    }
  }

  private static final class JumpToGalleryPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps the request from holding the activity alive; each method returns
     * quietly once the activity is gone.
     */
    private final WeakReference<TobinDetailActivity> weakTarget;

    private JumpToGalleryPermissionRequest(TobinDetailActivity target) {
      this.weakTarget = new WeakReference<TobinDetailActivity>(target);
    }

    @Override
    public void proceed() {
      TobinDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
    }

    @Override
    public void cancel() {
      TobinDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.pshowRecordDenied();
    }
  }

  private static final class CallPermissionRequest implements GrantableRequest {
    private final WeakReference<TobinDetailActivity> weakTarget;

    private final String tel;

    private CallPermissionRequest(TobinDetailActivity target, String tel) {
      this.weakTarget = new WeakReference<TobinDetailActivity>(target);
      this.tel = tel;
    }

    @Override
    public void proceed() {
      TobinDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
      TobinDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.cshowRecordDenied();
    }

    @Override
    public void grant() {
      TobinDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.Call(tel);
    }
  }
}

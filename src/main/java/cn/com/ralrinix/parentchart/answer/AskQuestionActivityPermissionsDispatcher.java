/*
 * Gates the ask screen's gallery jump behind the external-storage write permission, using request
 * code 16. Depending on the permission state, jumpToGallery runs at once, goes through the
 * activity's rationale hook, or waits for the system dialog. The dialog's result must be forwarded
 * into onRequestPermissionsResult to be acted on.
 */
package cn.com.ralrinix.parentchart.answer;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AskQuestionActivityPermissionsDispatcher {

  /**
   * Must be the same value in the request and in the result check; other codes are ignored.
   */
  private static final int REQUEST_JUMPTOGALLERY = 16;

  private AskQuestionActivityPermissionsDispatcher() {
  }

  static void jumpToGalleryWithCheck(@NonNull AskQuestionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY)) {
      target.jumpToGallery();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPTOGALLERY)) {
      target.pshowRationaleForCamera(new JumpToGalleryPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
    }
  }

  /**
   * Declared after first use, which is fine because static fields are initialised when the class
   * loads, before any method runs.
   */
  private final static String[] PERMISSION_JUMPTOGALLERY = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
  static void onRequestPermissionsResult(@NonNull AskQuestionActivity target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_JUMPTOGALLERY:
        // Apps targeting below API 23 check the permission directly instead of reading the grant
        // array, and a missing permission counts as denied.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOGALLERY))) {
          target.pshowRecordDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.jumpToGallery();
        } else {
          // A denial with no rationale offered means "never ask again", so the settings dialog is
          // shown instead of the silent denial.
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
     * A weak reference lets a finished activity be collected; proceed and cancel then return
     * without doing anything.
     */
    private final WeakReference<AskQuestionActivity> weakTarget;

    private JumpToGalleryPermissionRequest(AskQuestionActivity target) {
      this.weakTarget = new WeakReference<AskQuestionActivity>(target);
    }

    @Override
    public void proceed() {
      AskQuestionActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOGALLERY, REQUEST_JUMPTOGALLERY);
    }

    @Override
    public void cancel() {
      AskQuestionActivity target = weakTarget.get();
      if (target == null) return;
      target.pshowRecordDenied();
    }
  }
}

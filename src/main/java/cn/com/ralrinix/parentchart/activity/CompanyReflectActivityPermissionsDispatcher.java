/*
 * Routes the CALL_PHONE permission check for CompanyReflectActivity. callPhoneWithCheck calls
 * callPhone at once, hands a request object to the rationale handler, or asks the system with
 * REQUEST_CALLPHONE. onRequestPermissionsResult then picks callPhone, cshowNotAsk or
 * cshowRecordDenied from the answer. The activity must forward its permission results here for the
 * flow to finish.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CompanyReflectActivityPermissionsDispatcher {
  /**
   * Both requestPermissions calls send this code; results with any other code fall to the default
   * case and are ignored.
   */
  private static final int REQUEST_CALLPHONE = 2;

  private static final String[] PERMISSION_CALLPHONE = new String[]{Manifest.permission.CALL_PHONE};

  private CompanyReflectActivityPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(CompanyReflectActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else      if (PermissionUtils.shouldShowRequestPermissionRationale(target,  PERMISSION_CALLPHONE)) {
      target.cshowRationaleForCamera(new CallPhonePermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onRequestPermissionsResult(CompanyReflectActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // For apps targeting below SDK 23 the grant array is not trusted, and a permission that is
      // still not held counts as a plain denial.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
                  target.cshowRecordDenied();
                  return;
                }
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else {
          // After a refusal, the absence of a rationale is taken to mean the user chose not to be
          // asked again, so the settings dialog appears instead of the silent denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
            target.cshowNotAsk();
          } else {
            target.cshowRecordDenied();
          }
        }
      break;
      default:
      break;
    }
  }

  private static final class CallPhonePermissionRequest implements PermissionRequest {
    /**
     * Holds the activity weakly so a pending request does not keep a finished activity alive;
     * proceed and cancel do nothing once it is gone.
     */
    private final WeakReference<CompanyReflectActivity> weakTarget;

    private CallPhonePermissionRequest(CompanyReflectActivity target) {
      this.weakTarget = new WeakReference<CompanyReflectActivity>(target);
    }

    @Override
    public void proceed() {
      CompanyReflectActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      CompanyReflectActivity target = weakTarget.get();
      if (target == null) return;
      target.cshowRecordDenied();
    }
  }
}

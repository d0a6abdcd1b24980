/*
 * Guards Mp3RecordFragment.changeStatus behind the RECORD_AUDIO permission. changeStatusWithCheck
 * runs it at once when granted, hands a request object to the rationale method when the system
 * asks for a rationale, and otherwise requests the permission with code 17. The fragment forwards
 * the system result to onRequestPermissionsResult, which maps it to changeStatus, pshowNotAsk or
 * pshowRecordDenied.
 */
package cn.com.ralrinix.parentchart.mp3;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class Mp3RecordFragmentPermissionsDispatcher {
  /**
   * Only this code is handled in onRequestPermissionsResult; other codes fall to the default
   * branch and are ignored.
   */
  private static final int REQUEST_CHANGESTATUS = 17;

  private static final String[] PERMISSION_CHANGESTATUS = new String[]{"android.permission.RECORD_AUDIO"};

  private Mp3RecordFragmentPermissionsDispatcher() {
  }

  static void changeStatusWithCheck(Mp3RecordFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHANGESTATUS)) {
      target.changeStatus();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CHANGESTATUS)) {
      target.pshowRationaleForCamera(new ChangeStatusPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_CHANGESTATUS, REQUEST_CHANGESTATUS);
    }
  }

  static void onRequestPermissionsResult(Mp3RecordFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGESTATUS:
        // For apps targeting below API 23 the result array is not used; the current permission
        // state decides.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHANGESTATUS)) {
          target.pshowRecordDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.changeStatus();
        } else {
          // A denial with no rationale to show is treated as "never ask again".
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CHANGESTATUS)) {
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

  private static final class ChangeStatusPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep the fragment alive; proceed and cancel do
     * nothing once it is gone.
     */
    private final WeakReference<Mp3RecordFragment> weakTarget;

    private ChangeStatusPermissionRequest(Mp3RecordFragment target) {
      this.weakTarget = new WeakReference<Mp3RecordFragment>(target);
    }

    @Override
    public void proceed() {
      Mp3RecordFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CHANGESTATUS, REQUEST_CHANGESTATUS);
    }

    @Override
    public void cancel() {
      Mp3RecordFragment target = weakTarget.get();
      if (target == null) return;
      target.pshowRecordDenied();
    }
  }
}

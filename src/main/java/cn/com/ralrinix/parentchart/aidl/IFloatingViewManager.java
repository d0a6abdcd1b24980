package cn.com.ralrinix.parentchart.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import cn.com.ralrinix.parentchart.bean.CourseFile;

/**
 * The background course player and its floating view, as service/BackgroundService hands it to the
 * screens that bind to it. A plain Java interface in the form an aidl tool would give; the service
 * runs in the app's process, so a binder is always the Stub itself.
 */
public interface IFloatingViewManager extends IInterface {

    void setCourseFiles(List<CourseFile> courseFiles, int selectPosition, String productId) throws RemoteException;

    void playMp3() throws RemoteException;

    void pauseMp3() throws RemoteException;

    void releaseMp3() throws RemoteException;

    void stopMp3() throws RemoteException;

    void playSelectedMp3(int selectedIndex) throws RemoteException;

    int getPlaySelectedMp3() throws RemoteException;

    int getCurrentPlayProgress() throws RemoteException;

    int getMaxProgress() throws RemoteException;

    void seekTo(int positon) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void showFloatingView() throws RemoteException;

    void hideFloatingView() throws RemoteException;

    void startRotateFloatingView() throws RemoteException;

    void stopRotateFloatingView() throws RemoteException;

    void registerCompleteListener(IPlayerCompleteListener listener) throws RemoteException;

    void unregisterCompleteListener(IPlayerCompleteListener listener) throws RemoteException;

    /**
     * The service side: a Binder that is the manager itself.
     */
    abstract class Stub extends Binder implements IFloatingViewManager {
        private static final String DESCRIPTOR = "cn.com.ralrinix.parentchart.aidl.IFloatingViewManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The manager behind a binder got from bindService, or null for a null binder or one that
         * is no manager.
         */
        public static IFloatingViewManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFloatingViewManager) {
                return (IFloatingViewManager) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

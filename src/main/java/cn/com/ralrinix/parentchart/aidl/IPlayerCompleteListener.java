package cn.com.ralrinix.parentchart.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told by the background player when a track ends, with the index of the track that comes next.
 * A plain Java interface in the form an aidl tool would give; the player and its listeners run in
 * one process.
 */
public interface IPlayerCompleteListener extends IInterface {

    void onCompleteListener(int select) throws RemoteException;
}

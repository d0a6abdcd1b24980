package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for the Luban compressor's callbacks, all on the main thread: onStart before the work,
 * then onSuccess with the file to use, or onError.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

package cn.com.ralrinix.parentchart.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import server.BackendStub;

/** For the job tests: the backend stand-in, one per test JVM, and the signed-in user. */
public final class Backend {
    private static BackendStub stub;

    private Backend() {
    }

    /** Starts the stand-in once and points the app at it; the requests of earlier tests are kept. */
    public static synchronized BackendStub start() {
        if (stub == null) {
            try {
                stub = BackendStub.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(BackendStub.API_PROPERTY, stub.baseUrl());
        System.setProperty(BackendStub.UPLOAD_PROPERTY, stub.uploadHost());
        return stub;
    }

    /** Stores a signed-in user as the sign-in screens do. */
    public static User signIn(String userId) {
        User user = new User();
        user.setUserId(userId);
        user.setToken("token-" + userId);
        user.setPhoneNumber("13800138000");
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(user);
        return user;
    }

    /** Runs the main looper until the web calls in flight have been answered and delivered (0.4 s quiet). */
    public static void settle() {
        long end = System.currentTimeMillis() + 8000;
        int quiet = 0;
        while (quiet < 20 && System.currentTimeMillis() < end) {
            int before = stub == null ? 0 : stub.requests().size();
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            boolean busy = stub != null && (stub.inFlight() > 0 || stub.requests().size() != before);
            quiet = busy || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

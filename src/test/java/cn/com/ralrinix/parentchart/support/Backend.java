package cn.com.ralrinix.parentchart.support;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import server.BackendStub;

/** For the job tests: the backend stand-in, one per test JVM, and the signed-in user. */
public final class Backend {
    private static BackendStub stub;
    private static NetworkInfo online;

    private Backend() {
    }

    /** The app's preference holders keep one instance per process. */
    private static final String[] PREFERENCE_HOLDERS = {"BTPreferences", "BTPreferencesAdinfo",
            "BTPreferencesServiceWrapinfo", "BTPreferencesJpush", "BTPreferencesLastTime", "BTPreferencesIsFirst",
            "BTPreferencesMessage"};

    /**
     * Makes each test a fresh install in a fresh process, as far as the app's statics go, starts the stand-in
     * once, forgets what earlier tests sent and paid, and points the app at it.
     */
    public static synchronized BackendStub start() {
        freshProcess();
        up().reset();
        return stub;
    }

    /** Starts the stand-in once and points the app at it; before the app's process starts (@BeforeClass), its start asks it too. */
    public static synchronized BackendStub up() {
        if (stub == null) {
            try {
                stub = BackendStub.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        stub.pointTheAppHere();
        return stub;
    }

    /**
     * ButterKnife's click guard is open again (a click at the end of an earlier test closed it, and the task
     * that reopens it was lost with that test's looper), the preference holders and the event bus are made anew
     * (the screens of earlier tests stay subscribed to the old one), and ARouter, which sets up once per JVM,
     * starts screens from this test's Application.
     */
    private static void freshProcess() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            router.setAccessible(true);
            router.set(null, RuntimeEnvironment.getApplication());
            for (String name : PREFERENCE_HOLDERS) {
                Class<?> holder = Class.forName("cn.com.ralrinix.parentchart.util." + name);
                for (Field field : holder.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == holder) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Takes the phone's network away (false), as the app's connectivity check sees it, or gives it back (true). */
    public static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (on) {
            shadowOf(cm).setActiveNetworkInfo(online);
        } else {
            online = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** The last body the stand-in got on the path. */
    public static String last(String path) {
        return last(stub.bodiesOf(path));
    }

    /** The last of the bodies the stand-in got; there must be one. */
    public static String last(List<String> bodies) {
        assertFalse("nothing sent to the stand-in", bodies.isEmpty());
        return bodies.get(bodies.size() - 1);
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

    /**
     * Runs {@code leave}, the user's steps up to leaving a screen, against a server that holds every web call
     * until those steps are done. Then it answers each call with the stand-in's data for its path, or with a
     * failure where there is none, delivers the answers, and points the app back at the stand-in.
     */
    public static void answerAfter(Runnable leave) throws IOException {
        final CountDownLatch left = new CountDownLatch(1);
        HttpServer late = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        late.createContext("/api/", exchange -> {
            Path data = Paths.get("stubs/server/data/" + exchange.getRequestURI().getPath().substring("/api/".length()) + ".json");
            String reply = Files.exists(data) ? "{\"code\":0,\"msg\":\"\",\"data\":" + new String(Files.readAllBytes(data), StandardCharsets.UTF_8) + "}"
                    : "{\"code\":1,\"msg\":\"网络异常\",\"data\":null}";
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        late.start();
        System.setProperty(BackendStub.API_PROPERTY, "http://127.0.0.1:" + late.getAddress().getPort() + "/api/");
        try {
            leave.run();
            left.countDown();
            settle();
        } finally {
            left.countDown();
            late.stop(0);
            stub.pointTheAppHere();
        }
    }
}

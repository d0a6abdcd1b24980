package cn.com.ralrinix.parentchart.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.com.ralrinix.parentchart.support.Screens;
import server.BackendStub;

/**
 * The start command: runs the app under Robolectric as a phone does. It starts the stand-in backend,
 * launches the manifest's launcher with the launcher intent, lets the looper, the timers and the web
 * calls run until the app settles (following the screens it opens, handing results back, answering
 * the system's permission requests with "deny"; a counting java.util.Timer, such as the splash's, keeps
 * the app busy), then prints the screen shown and writes a PNG of it
 * to target/start-screen.png.
 *
 * Not run by default (its name is no test name); run it with
 * {@code mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.SCREEN)
public class StartApp {

    /** A phone-sized screen. */
    public static final String SCREEN = "w360dp-h640dp-xhdpi";

    private static BackendStub backend;

    /** The stand-in is up before the app's process starts, as the app's start asks it (App.onCreate). */
    @BeforeClass
    public static void backendUp() throws IOException {
        backend = BackendStub.start();
    }

    @AfterClass
    public static void backendDown() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Phone phone = Phone.launch(backend);
        phone.settle();
        System.out.println(phone.describe());
        File png = phone.writePng(new File("target/start-screen.png"));
        System.out.println("PNG: " + png.getAbsolutePath());
        phone.finishAll();
    }

    /**
     * The device's side of a run: a back stack of the app's activities, driven as Android drives
     * it. Used by the start command and by the start's tests.
     */
    public static class Phone {
        /** A settled app makes no web call, opens or closes no screen for this long. */
        private static final long QUIET_MS = 1500;
        /** A run that never settles (e.g. a screen that polls forever) stops after this long. */
        private static final long MAX_MS = 30000;
        private static final long STEP_MS = 100;

        private final BackendStub backend;
        private final List<Screen> stack = new ArrayList<>();
        private final List<String> log = new ArrayList<>();
        private Object answeredPermissionRequest;
        /** Timer threads left running by earlier runs in this JVM: not this run's work. */
        private final Set<Thread> earlierTimers = new HashSet<>(Thread.getAllStackTraces().keySet());

        private Phone(BackendStub backend) {
            this.backend = backend;
        }

        /** One activity on the back stack, with the request code it was started for. */
        private static class Screen {
            final ActivityController<? extends Activity> controller;
            final Screen caller;
            final int requestCode;
            boolean resumed = true;
            boolean stopped;

            Screen(ActivityController<? extends Activity> controller, Screen caller, int requestCode) {
                this.controller = controller;
                this.caller = caller;
                this.requestCode = requestCode;
            }

            Activity activity() {
                return controller.get();
            }
        }

        /** Taps the launcher icon: the launcher intent of the app's manifest. */
        public static Phone launch(BackendStub backend) {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) {
                throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
            }
            Phone phone = new Phone(backend);
            phone.open(launcher, null, -1);
            return phone;
        }

        /** The screen in front, or null once every screen has closed. */
        public Activity top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
        }

        /** The screens opened and closed so far, in order. */
        public List<String> log() {
            return log;
        }

        /**
         * Runs the main looper, its delayed tasks and the background threads (web calls, timers)
         * until nothing has happened for QUIET_MS, following the screens opened and closed.
         */
        public void settle() throws InterruptedException {
            long start = System.currentTimeMillis();
            long quietSince = start;
            int requests = requestCount();
            while (System.currentTimeMillis() - start < MAX_MS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                boolean changed = follow();
                int now = requestCount();
                if (now != requests || inFlight() > 0 || timerRunning()) {
                    requests = now;
                    changed = true;
                }
                if (changed) {
                    quietSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - quietSince >= QUIET_MS) {
                    return;
                }
                Thread.sleep(20);
            }
            log.add("did not settle within " + MAX_MS + " ms");
        }

        /** Opens started screens, closes finished ones and answers permission requests. */
        private boolean follow() {
            boolean changed = false;
            ShadowActivity.IntentForResult started;
            while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                shadowOf(top()).getNextStartedActivity();
                open(started.intent, stack.get(stack.size() - 1), started.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.activity().isFinishing()) {
                    close(screen);
                    changed = true;
                }
            }
            if (!stack.isEmpty()) {
                Screen front = stack.get(stack.size() - 1);
                if (!front.resumed) {
                    if (front.stopped) {
                        front.controller.restart();
                        front.stopped = false;
                    }
                    front.controller.resume();
                    front.resumed = true;
                    changed = true;
                }
                changed |= denyPermissionRequest(front.activity());
            }
            return changed;
        }

        private void open(Intent intent, Screen caller, int requestCode) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                // the system's permission dialog: answered in denyPermissionRequest
                return;
            }
            Class<? extends Activity> cls = activityClass(intent);
            if (cls == null && caller == null) {
                throw new IllegalStateException("the launcher is not in the build: " + intent);
            }
            if (cls == null) {
                log.add("leaves the app: " + intent);
                if (caller != null && requestCode >= 0) {
                    shadowOf(caller.activity()).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                }
                return;
            }
            if (caller != null && caller.resumed) {
                caller.controller.pause();
                caller.resumed = false;
            }
            log.add("opens " + cls.getSimpleName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(new Screen(controller, caller, requestCode));
            if (caller != null && !caller.stopped && !caller.activity().isFinishing()) {
                caller.controller.stop();
                caller.stopped = true;
            }
        }

        private void close(Screen screen) {
            // screens it started in the same step (e.g. from a result handed back to it) open first
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(screen.activity()).getNextStartedActivityForResult()) != null) {
                shadowOf(screen.activity()).getNextStartedActivity();
                open(started.intent, screen, started.requestCode);
            }
            log.add("closes " + screen.activity().getClass().getSimpleName());
            if (screen.resumed) {
                screen.controller.pause();
            }
            if (!screen.stopped) {
                screen.controller.stop();
            }
            screen.controller.destroy();
            stack.remove(screen);
            if (screen.requestCode >= 0 && screen.caller != null && stack.contains(screen.caller)) {
                ShadowActivity finished = shadowOf(screen.activity());
                shadowOf(screen.caller.activity()).callOnActivityResult(screen.requestCode,
                        finished.getResultCode(), finished.getResultIntent());
            }
        }

        /** The system's permission dialog, answered "deny" as a user who declines. */
        private boolean denyPermissionRequest(Activity activity) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || request == answeredPermissionRequest) {
                return false;
            }
            answeredPermissionRequest = request;
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            log.add("denies " + java.util.Arrays.toString(request.requestedPermissions));
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return true;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            Application app = RuntimeEnvironment.getApplication();
            String name = null;
            if (intent.getComponent() != null) {
                name = intent.getComponent().getClassName();
            } else {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info != null && info.activityInfo != null
                        && app.getPackageName().equals(info.activityInfo.packageName)) {
                    name = info.activityInfo.name;
                }
            }
            if (name == null) {
                return null;
            }
            try {
                return (Class<? extends Activity>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        /** A java.util.Timer of the app is counting (the splash's countdown runs on one). */
        private boolean timerRunning() {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.isAlive() && thread.getName().startsWith("Timer-") && !earlierTimers.contains(thread)) {
                    return true;
                }
            }
            return false;
        }

        private int requestCount() {
            return backend == null ? 0 : backend.requests().size();
        }

        /** Web calls sent and not yet delivered to the app, over every Volley queue of the app. */
        private static int inFlight() {
            List<RequestQueue> queues = new ArrayList<>();
            Object main = staticField("cn.com.ralrinix.parentchart.web.network.Web", "mRequestQueue");
            if (main instanceof RequestQueue) {
                queues.add((RequestQueue) main);
            }
            Object manager = staticField("cn.com.ralrinix.parentchart.common.WebRequestManager", "manager");
            if (manager != null) {
                try {
                    Field map = manager.getClass().getDeclaredField("requestsHashMap");
                    map.setAccessible(true);
                    for (Object queue : ((Map<?, ?>) map.get(manager)).values()) {
                        queues.add((RequestQueue) queue);
                    }
                } catch (ReflectiveOperationException e) {
                    // no per-screen queues
                }
            }
            final int[] count = {0};
            for (RequestQueue queue : queues) {
                queue.cancelAll(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        count[0]++;
                        return false;
                    }
                });
            }
            return count[0];
        }

        private static Object staticField(String className, String fieldName) {
            try {
                Field field = Class.forName(className).getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        /** The texts a user sees now: those of the screen in front and of a dialog over it. */
        public List<String> visibleTexts() {
            List<String> texts = new ArrayList<>();
            Activity activity = top();
            if (activity != null) {
                collectTexts(activity.getWindow().getDecorView(), texts);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                collectTexts(dialog.getWindow().getDecorView(), texts);
            }
            return texts;
        }

        private static void collectTexts(View view, Collection<String> texts) {
            if (view.isShown()) {
                Screens.collect(view, texts);
            }
        }

        /** The screen shown: its activity and visible texts, and the screens passed on the way. */
        public String describe() {
            StringBuilder out = new StringBuilder();
            out.append("Screens: ").append(log).append('\n');
            Activity activity = top();
            out.append("Screen shown: ").append(activity == null ? "(none, the app closed)" : activity.getClass().getName()).append('\n');
            for (String text : visibleTexts()) {
                out.append("  | ").append(text.replace('\n', ' ')).append('\n');
            }
            out.append("Web calls: ").append(backend == null ? 0 : backend.requests().size());
            return out.toString();
        }

        /** Draws the screen in front into a PNG file. */
        public File writePng(File file) throws IOException {
            Activity activity = top();
            if (activity == null) {
                throw new IllegalStateException("no screen to draw");
            }
            View decor = activity.getWindow().getDecorView();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            if (decor.getWidth() == 0 || decor.getHeight() == 0) {
                decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            }
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                // a dialog's window over the screen, dimmed behind it and centred as Android shows it
                View dialogView = dialog.getWindow().getDecorView();
                if (dialogView.getWidth() == 0 || dialogView.getHeight() == 0) {
                    dialogView.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
                    dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
                }
                canvas.drawColor(0x99000000);
                canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f,
                        (bitmap.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
            }
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        }

        /** Closes every screen, front first, as leaving the app does. */
        public void finishAll() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                stack.get(i).activity().finish();
            }
            follow();
        }
    }
}

/*
 * Runs a short permission flow for a starting activity. checkPermission starts this screen for a
 * result; onCreate reads the list and calls askNext, which either opens the overlay settings
 * screen or asks the system for the runtime permissions still missing. Each answer returns through
 * onActivityResult or onRequestPermissionsResult, which continue with askNext or finish with a
 * code that the starter receives in its own onActivityResult under its request code. The
 * permission array is the only state these steps share.
 */
package com.obravex.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with no view that asks for permissions and answers its starter: RESULT_GRANTED when all
 * are held, RESULT_DENIED otherwise. SYSTEM_ALERT_WINDOW is asked for through the system's overlay
 * settings screen. Start it with checkPermission.
 */
public class PermissionCheckActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Request code of the one-argument checkPermission, which the starter matches in its
     * onActivityResult.
     */
    public static final int DEFAULT_REQUEST_CODE = 8888;
    /**
     * RESULT_GRANTED and RESULT_DENIED are sent as the result code itself, with no data intent.
     */
    public static final int RESULT_GRANTED = 6666;
    public static final int RESULT_DENIED = 7777;

    /**
     * This screen's own two request codes, kept apart so each callback reacts only to its own
     * request.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_OVERLAY = 2;

    private String[] permissions;

    public static void checkPermission(Activity activity, String[] permissions) {
        checkPermission(activity, DEFAULT_REQUEST_CODE, permissions);
    }

    public static void checkPermission(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, PermissionCheckActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra is treated as an empty list, which leads straight to RESULT_GRANTED.
        if (permissions == null) permissions = new String[0];
        // Only a fresh start asks, so a recreated screen does not repeat the prompt and waits for
        // its answer instead.
        if (savedInstanceState == null) {
            askNext();
        }
    }

    /**
     * Asks for the overlay permission first if it is wanted and missing, then for the missing
     * runtime permissions, and answers when nothing is left to ask.
     */
    private void askNext() {
        if (wantsOverlay() && !canDrawOverlays()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY);
            return;
        }
        List<String> missing = getMissingPermissions();
        if (missing.isEmpty()) {
            finishWith(RESULT_GRANTED);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's result code is ignored and the permission is checked directly. If
        // it is granted, askNext now skips the overlay step. If it is refused, the flow ends as
        // RESULT_DENIED without asking for the runtime permissions.
        if (requestCode == REQUEST_OVERLAY) {
            if (canDrawOverlays()) {
                askNext();
            } else {
                finishWith(RESULT_DENIED);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // The permissions are checked again rather than reading grantResults. For example,
            // asking for CAMERA and LOCATION with only CAMERA granted leaves LOCATION missing and
            // gives RESULT_DENIED.
            finishWith(getMissingPermissions().isEmpty() ? RESULT_GRANTED : RESULT_DENIED);
        }
    }

    private List<String> getMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // SYSTEM_ALERT_WINDOW is handled by the overlay step, so it is kept out of the runtime
            // request.
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) continue;
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private boolean wantsOverlay() {
        for (String permission : permissions) {
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) return true;
        }
        return false;
    }

    private boolean canDrawOverlays() {
        // Before Android M the overlay permission comes with installation, so it counts as held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}

/*
 * Drives the home settings screen under Robolectric with native graphics and checks its effects:
 * values in the private "pref" preferences file, the lock service being started or stopped, and
 * the screens opened for a result. Tests reach Home through the start screen and flip switches by
 * clicking them. They then reopen through Back and Start to check that stored values come back,
 * and reopen drains the started-activity queue so later checks see only new starts. Permission
 * tests feed results back with receiveResult in the order overlay, write settings, runtime
 * permissions, changing the app-op and overlay flag between steps. File helpers cover the theme
 * pictures and wallpaper written to external storage.
 */
package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import unnamed.LockScreenService;

/** The home settings screen, opened from the launcher through Start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest extends AppTest {

    /**
     * Reads the same private file the screen writes, so each assertion sees the value committed by
     * the last flip.
     */
    private SharedPreferences pref() {
        return app.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * The cast lets any switch or check box id be read; an id of a non-checkable view fails with a
     * ClassCastException.
     */
    private static boolean checked(Activity home, int id) {
        return ((CompoundButton) home.findViewById(id)).isChecked();
    }

    /** Taps the switch, as a person flips it. */
    private static void flip(Activity home, int id) {
        // performClick returns true only when a click listener ran, so a switch with no listener
        // fails here rather than at a later preference check.
        assertTrue(home.findViewById(id).performClick());
    }

    /** Back to the start screen and Start again: a new Home, its settings screens dropped. */
    private Activity_Home reopen(Activity_Home home) {
        // Back finishes this Home and opens the start screen; Start then builds a fresh Home that
        // reads the stored preferences again.
        tap(home.getWindow().getDecorView(), "Back");
        StartActivity start = follow(home, StartActivity.class);
        tap(start.getWindow().getDecorView(), "Start");
        Activity_Home again = follow(start, Activity_Home.class);
        // Pops every queued start until none is left, so a later assertNull on
        // getNextStartedActivity is not tripped by the overlay screen this reopen asked for.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the overlay settings screen, left unopened
        }
        return again;
    }

    private static void allowWriteSettings(Context context, boolean allowed) {
        // Sets the write-settings app op for this uid and package; MODE_ERRORED makes the system's
        // check for writing settings report denied, so Home asks for that screen.
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Paths are relative to the emulated external storage root, where Home copies the theme
     * pictures and writes the default wallpaper.
     */
    private static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; listFiles returns null
     * for a plain file or a missing path, which ends the recursion, and a failed delete is
     * ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Pops the next activity started for a result and checks that it is the settings screen for
     * this package: the action, a "package:" data URI and the request code Home will match when
     * the result comes back.
     */
    private static IntentForResult nextForResult(Activity activity, String action, int requestCode) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing opened, expected " + action, started);
        assertEquals(action, started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /** The last screen opened for a result is not a settings screen (the permission request may be). */
    private static void assertNoSettingsScreen(Activity activity) {
        // Only the single next queued entry is checked; a runtime permission request or an empty
        // queue passes.
        IntentForResult last = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(last == null || !(Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(last.intent.getAction())
                || Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(last.intent.getAction())));
    }

    private static List<String> lastPermissions(Activity activity) {
        // The permissions named in the most recent requestPermissions call, wrapped as a list so
        // contains can be used.
        return Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void enableStartsAndStopsTheLockServiceAndReopeningFollowsIt() {
        Activity_Home home = openHome();
        // Never enabled: Home stops the service and shows the switch off.
        assertEquals(LockScreenService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(checked(home, R.id.enableSwitch));

        // Turning the switch on stores "Yes" and starts the service straight away.
        flip(home, R.id.enableSwitch);
        assertEquals("Yes", pref().getString("Enable", null));
        assertEquals(LockScreenService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(checked(home, R.id.enableSwitch));

        // A stored "Yes" starts the service again on the new Home and shows the switch on.
        home = reopen(home);
        assertTrue(checked(home, R.id.enableSwitch));
        assertEquals(LockScreenService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        flip(home, R.id.enableSwitch);
        assertEquals("No", pref().getString("Enable", null));
        assertEquals(LockScreenService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(checked(home, R.id.enableSwitch));

        // With "No" stored, opening Home starts nothing and stops the service again.
        home = reopen(home);
        assertFalse(checked(home, R.id.enableSwitch));
        assertNull(shadowOf(app).getNextStartedService());
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void hoursSoundAndVibrationFlipTheirValuesWithPreviews() {
        // Any sound the app opens can be played here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The first test of Sound: with nothing stored, opening Home writes "Yes", while Hours and
        // Vibration start off.
        Activity_Home home = openHome();
        assertEquals("Yes", pref().getString("Sound", null));
        assertTrue(checked(home, R.id.soundSwitch));
        assertFalse(checked(home, R.id.hoursSwitch));
        assertFalse(checked(home, R.id.vibrationSwitch));

        // Each flip writes the new value at once: off to on gives "Yes", the next flip "No".
        flip(home, R.id.hoursSwitch);
        assertEquals("Yes", pref().getString("Hours", null));
        assertTrue(checked(home, R.id.hoursSwitch));
        flip(home, R.id.hoursSwitch);
        assertEquals("No", pref().getString("Hours", null));
        assertFalse(checked(home, R.id.hoursSwitch));

        // mp is the player Home keeps for the click sound; it must exist before the flips so
        // isPlaying reflects them.
        assertNotNull("the click sound was not loaded", home.mp);
        flip(home, R.id.soundSwitch);
        assertEquals("No", pref().getString("Sound", null));
        assertFalse(checked(home, R.id.soundSwitch));
        assertFalse("turning sound off played it", home.mp.isPlaying());
        flip(home, R.id.soundSwitch);
        assertEquals("Yes", pref().getString("Sound", null));
        assertTrue(checked(home, R.id.soundSwitch));
        assertTrue("turning sound on played no click", home.mp.isPlaying());

        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        flip(home, R.id.vibrationSwitch);
        assertEquals("Yes", pref().getString("Vibration", null));
        assertTrue(checked(home, R.id.vibrationSwitch));
        // Turning vibration on vibrates for 500 ms; idle(600) lets that run out, so the false
        // below shows the off flip started no new vibration.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        idle(600);
        flip(home, R.id.vibrationSwitch);
        assertEquals("No", pref().getString("Vibration", null));
        assertFalse(checked(home, R.id.vibrationSwitch));
        assertFalse("turning vibration off vibrated", shadowOf(vibrator).isVibrating());
    }

    @Test
    public void savedSettingsShowOnReopeningAndFlipFromThere() {
        Activity_Home home = openHome();
        flip(home, R.id.hoursSwitch);
        flip(home, R.id.soundSwitch);
        flip(home, R.id.vibrationSwitch);

        // Reopening after one flip of each gives Hours on, Sound off, Vibration on.
        home = reopen(home);
        // A stored "No" stays off: only a missing Sound counts as on.
        assertEquals("No", pref().getString("Sound", null));
        assertFalse(checked(home, R.id.soundSwitch));
        assertTrue(checked(home, R.id.hoursSwitch));
        assertTrue(checked(home, R.id.vibrationSwitch));

        // A second flip from the reopened state inverts each again: Hours and Vibration to "No",
        // Sound to "Yes".
        flip(home, R.id.hoursSwitch);
        flip(home, R.id.soundSwitch);
        flip(home, R.id.vibrationSwitch);
        assertEquals("No", pref().getString("Hours", null));
        assertEquals("Yes", pref().getString("Sound", null));
        assertEquals("No", pref().getString("Vibration", null));
    }

    @Test
    public void firstStartWalksOverlayThenWriteSettingsThenPermissionsAndCopiesThemes() {
        // Writing settings is denied up front, so after the overlay screen the chain stops at the
        // write-settings screen.
        allowWriteSettings(app, false);
        StartActivity start = launch();
        tap(start.getWindow().getDecorView(), "Start");
        Activity_Home home = follow(start, Activity_Home.class);

        // Opening Home asks at once, under request code 1, for a first set of permissions
        // including contacts, and queues the overlay screen.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertTrue(lastPermissions(home).contains(Manifest.permission.READ_CONTACTS));
        IntentForResult overlay = nextForResult(home, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Activity_Home.overlayRequestCode);

        // The pictures gone from storage: Home puts them back when the first screen returns.
        delete(storage("lockscreen"));
        // Overlays count as allowed, so the returning result is treated as granted and the chain
        // moves on.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        // All 36 numbered pictures, theme_1 to theme_36, must be back after the overlay result.
        for (int n = 1; n <= 36; n++) {
            assertTrue("theme_" + n, storage("lockscreen/theme_" + n + ".jpg").exists());
        }
        IntentForResult write = nextForResult(home, Settings.ACTION_MANAGE_WRITE_SETTINGS, Activity_Home.writeSettingsRequestCode);
        // Camera is in the later request, so its absence here shows runtime permissions wait for
        // the write-settings step.
        assertFalse("permissions asked before write settings", lastPermissions(home).contains(Manifest.permission.CAMERA));

        allowWriteSettings(app, true);
        // With the app op now allowed, the returning write-settings result opens no settings
        // screen and ends with the request-code-1 request that includes the camera.
        shadowOf(home).receiveResult(write.intent, Activity.RESULT_OK, null);
        assertNoSettingsScreen(home);
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertTrue(lastPermissions(home).contains(Manifest.permission.CAMERA));

        // Android 5.1 has no overlay screen to return from: Home copies the pictures at once.
        delete(storage("lockscreen"));
        // Empties the queue so the starts made by the second Start are not mixed with the ones
        // above.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens asked for above
        }
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 22 for the second Start and restored in finally, so later tests see
        // the real level even if the Start fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            tap(start.getWindow().getDecorView(), "Start");
            follow(start, Activity_Home.class);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Only the last picture is checked, as a sign that the whole copy ran without an overlay
        // result.
        assertTrue(storage("lockscreen/theme_36.jpg").exists());
    }

    @Test
    public void refusedSettingsScreensOpenAgainWithTheirHints() {
        allowWriteSettings(app, false);
        Activity_Home home = openHome();
        IntentForResult overlay = nextForResult(home, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Activity_Home.overlayRequestCode);

        // A cancelled overlay result shows the grant toast and opens the overlay screen again with
        // the same request code.
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Please grant permission to use this Application.", ShadowToast.getTextOfLatestToast());
        overlay = nextForResult(home, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Activity_Home.overlayRequestCode);

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        IntentForResult write = nextForResult(home, Settings.ACTION_MANAGE_WRITE_SETTINGS, Activity_Home.writeSettingsRequestCode);
        // A cancelled write-settings result shows its own hint and opens that screen again, still
        // without asking for the camera.
        shadowOf(home).receiveResult(write.intent, Activity.RESULT_CANCELED, null);
        assertEquals("If settings is already enable,Switch it to disable then enable.",
                ShadowToast.getTextOfLatestToast());
        nextForResult(home, Settings.ACTION_MANAGE_WRITE_SETTINGS, Activity_Home.writeSettingsRequestCode);
        assertFalse(lastPermissions(home).contains(Manifest.permission.CAMERA));

        // Overlay already allowed and writing allowed: the overlay screen's return goes straight to permissions.
        allowWriteSettings(app, true);
        // The earlier overlay intent is delivered again; with both allowed, no settings screen
        // follows and the camera request comes.
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        assertNoSettingsScreen(home);
        assertTrue(lastPermissions(home).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void defaultWallpaperIsBuiltScaledUntilAThemeIsPicked() {
        Activity_Home home = openHome();
        File background = storage(".LockScreen7/background.jpg");
        // Opening Home writes background.jpg built from theme_1.
        assertTrue(background.exists());
        Bitmap theme = BitmapFactory.decodeFile(storage("lockscreen/theme_1.jpg").getPath());
        Bitmap saved = BitmapFactory.decodeFile(background.getPath());
        int width = app.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, saved.getWidth());
        // The width is the display width and the height keeps theme_1's ratio by integer
        // arithmetic; e.g. a 720×1280 picture on a 480-pixel display gives 1280 × 480 / 720 = 853.
        assertEquals(theme.getHeight() * width / theme.getWidth(), saved.getHeight());
        // "created" is stored once the default wallpaper has been built.
        assertEquals("created", pref().getString("default", null));

        // Without a pick the next Home builds it again; once a theme is picked it is left alone.
        background.delete();
        home = reopen(home);
        assertTrue(background.exists());
        // Storing "Changed" under "wallpaper" marks a picked theme; commit writes synchronously so
        // the next Home reads it.
        pref().edit().putString("wallpaper", "Changed").commit();
        background.delete();
        reopen(home);
        assertFalse(background.exists());
    }

    @Test
    public void setAndRemovePasscodeOpenTheirTypes() {
        Activity_Home home = openHome();
        View root = home.getWindow().getDecorView();
        // With no passcode stored, the label reads "Set Passcode" and Set opens the passcode
        // screen with type 0.
        assertEquals("Set Passcode", home.passcodeText.getText().toString());
        tap(root, "Set Passcode");
        Intent set = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_SetPass.class.getName(), set.getComponent().getClassName());
        assertEquals(0, set.getIntExtra("type", -1));
        // Remove with no passcode opens nothing and shows a toast instead.
        tap(root, "Remove Passcode");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("No Passcode To Remove", ShadowToast.getTextOfLatestToast());

        // A passcode saved by the passcode screen.
        pref().edit().putString("SetPasscode", "Yes").putString("Passcode", "123456").commit();
        home = reopen(home);
        root = home.getWindow().getDecorView();
        // With a passcode stored, the label becomes "Change Passcode", which opens type 2 with a
        // prompt for the current code, while Remove opens type 1.
        tap(root, "Change Passcode");
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_SetPass.class.getName(), change.getComponent().getClassName());
        assertEquals(2, change.getIntExtra("type", -1));
        assertEquals("Enter Current passcode", change.getStringExtra("message"));
        tap(root, "Remove Passcode");
        Intent remove = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_SetPass.class.getName(), remove.getComponent().getClassName());
        assertEquals(1, remove.getIntExtra("type", -1));
    }

    /**
     * Opens the system-lock screen, which is its own activity showing an alert, checks the alert's
     * title and quoted message, and returns the activity so callers can check that it finishes.
     */
    private DialogForLock openSystemLock(Activity_Home home) {
        tap(home.getWindow().getDecorView(), "System Lock");
        DialogForLock dialogScreen = follow(home, DialogForLock.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Set system lock to None.", shadowOf(dialog).getTitle().toString());
        assertEquals("\"Set your system lock type to None.\"", shadowOf(dialog).getMessage().toString());
        return dialogScreen;
    }

    @Test
    public void systemLockDialogOpensPasswordSettingsOrCloses() {
        Activity_Home home = openHome();

        DialogForLock screen = openSystemLock(home);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // OK opens the system's new-password settings and finishes the dialog screen; idle(100)
        // lets the posted work run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(screen.isFinishing());

        screen = openSystemLock(home);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("CLOSE", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // CLOSE finishes the dialog screen without opening anything.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(screen.isFinishing());

        screen = openSystemLock(home);
        // Cancelling the alert, as Back or a tap outside would, also finishes the screen without
        // opening anything.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void animationPickerSavesAndShowsThePick() {
        Activity_Home home = openHome();
        tap(home.getWindow().getDecorView(), "Unlock Animation");
        Activity_Animation picker = follow(home, Activity_Animation.class);
        RadioGroup group = picker.findViewById(R.id.animationGroup);
        // Reads the radio labels in layout order to check the choices and that None is checked by
        // default.
        String[] labels = new String[group.getChildCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((TextView) group.getChildAt(i)).getText().toString();
        }
        assertArrayEquals(new String[] {"None", "Zoom", "Depth", "3D", "Scale", "Fade", "Pivot"}, labels);
        assertEquals("None", ((RadioButton) picker.findViewById(group.getCheckedRadioButtonId())).getText());

        // Child 3 is "3D" and child 1 is "Zoom"; each click stores its label at once, so the last
        // pick wins.
        group.getChildAt(3).performClick();
        assertEquals("3D", pref().getString("Animation", null));
        group.getChildAt(1).performClick();
        assertEquals("Zoom", pref().getString("Animation", null));

        // A freshly opened picker shows the stored pick checked.
        tap(home.getWindow().getDecorView(), "Unlock Animation");
        picker = follow(home, Activity_Animation.class);
        group = picker.findViewById(R.id.animationGroup);
        assertEquals("Zoom", ((RadioButton) picker.findViewById(group.getCheckedRadioButtonId())).getText());
    }

    @Test
    public void themeOpensThePickerAndBackReturnsToStart() {
        Activity_Home home = openHome();
        // Theme opens the theme picker; Back on Home then finishes Home and opens the start
        // screen.
        tap(home.getWindow().getDecorView(), "Theme");
        follow(home, Activity_Select_Theme.class);

        tap(home.getWindow().getDecorView(), "Back");
        assertTrue(home.isFinishing());
        follow(home, StartActivity.class);
    }
}

/*
 * Uses the lock screen's control centre as a finger would and checks, through Robolectric's
 * shadows, what each control changes on the device: Wi-Fi, Bluetooth, ringer, rotation, airplane
 * mode, hotspot, torch, brightness, volume, music and the quick-launch buttons. Each test first
 * puts the device into a known state, then calls lockScreen() and reaches the controls through
 * Layout_Activity_Unlock.getInstance(). Some tests swap in a camera shadow with @Config, and the
 * music tests serve audio rows through a ContentProvider registered for MediaStore, so the app's
 * queries find the files the test names.
 */
package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import unnamed.LockScreenActivity;

/** The control centre in the lock screen's drawer. */
public class ControlCentreTest extends LockTest {

    /**
     * Looked up on each call rather than kept, so every check reads whatever instance getInstance
     * returns at that moment, including after the lock is shown again.
     */
    private Layout_Activity_Unlock unlock() {
        return Layout_Activity_Unlock.getInstance();
    }

    /**
     * Each toggle is found by id in the unlock layout and cast to CompoundButton, so isChecked and
     * performClick work on any switch or check box there.
     */
    private CompoundButton toggle(int id) {
        return (CompoundButton) unlock().findViewById(id);
    }

    /**
     * The resource id the view's background drawable was created from, compared below with ids
     * such as R.drawable.wifiactive and R.drawable.wifiinactive.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Returns -1 when the setting was never written, so a missing write fails the equals checks
     * instead of reading as 0.
     */
    private int setting(String name) {
        return Settings.System.getInt(app.getContentResolver(), name, -1);
    }

    /**
     * Opens the drawer with real touch events and closes it with animateClose, checking that the
     * slide hint is gone from the moment the finger is down until the drawer is closed again, and
     * that the handle icon swaps with the state.
     */
    @Test
    public void drawerSwapsHandleAndHint() {
        lockScreen();
        SlidingDrawer drawer = unlock().slidingDrawer;
        View handle = drawer.getHandle();
        // A finger pulls the handle up: the hint goes while the drawer moves, and it opens.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // The press lands 5 px below the handle's top edge, inside the handle, so the drawer takes
        // it as a grab.
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, handle.getTop() + 5, 0));
        assertEquals(View.GONE, unlock().slideHintText.getVisibility());
        // Dragging to y = 20 pulls the handle most of the way up the drawer.
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 20, 0));
        assertEquals(View.GONE, unlock().slideHintText.getVisibility());
        // Letting go there leaves the drawer to finish opening; idle(1000) runs that animation
        // before isOpened is checked.
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 20, 0));
        idle(1000);
        assertTrue(drawer.isOpened());
        assertEquals(View.GONE, unlock().slideHintText.getVisibility());
        assertEquals(R.drawable.drawer_handle_open, icon(unlock().slideHandleIcon));
        drawer.animateClose();
        idle(1000);
        assertFalse(drawer.isOpened());
        assertEquals(View.VISIBLE, unlock().slideHintText.getVisibility());
        assertEquals(R.drawable.drawer_handle_closed, icon(unlock().slideHandleIcon));
    }

    /**
     * Every device setting is put in place before lockScreen, since the test expects the toggles
     * to show that state as soon as the lock screen is built.
     */
    @Test
    public void togglesStartInTheDeviceStateAndSwitchIt() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        wifi().setWifiEnabled(true);
        audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        // An operator name that must reappear after the airplane round trip further down.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier");
        lockScreen();
        for (int id : new int[] {R.id.wifi_toggle, R.id.bluetooth_toggle, R.id.silent_toggle, R.id.rotation_toggle}) {
            assertTrue(toggle(id).isChecked());
        }
        assertFalse(toggle(R.id.aeroplane_toggle).isChecked());

        // Turning Wi-Fi off also hides clockImage in the lock window; turning it back on shows it
        // with a drawable set.
        toggle(R.id.wifi_toggle).performClick();
        assertFalse(wifi().isWifiEnabled());
        assertEquals(View.GONE, ((View) window.findViewById(R.id.clockImage)).getVisibility());
        toggle(R.id.wifi_toggle).performClick();
        assertTrue(wifi().isWifiEnabled());
        assertEquals(View.VISIBLE, ((View) window.findViewById(R.id.clockImage)).getVisibility());
        assertNotNull(((ImageView) window.findViewById(R.id.clockImage)).getDrawable());
        // The scan receiver is back: scan results set the Wi-Fi icon again.
        lockWindow.wifiIcon.setImageDrawable(null);
        // The broadcast is sent through the app, and idle(10) lets the main looper deliver it to
        // the receiver registered again when Wi-Fi came back on.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(10);
        assertNotNull(lockWindow.wifiIcon.getDrawable());

        // The Bluetooth toggle drives both the adapter and the status bar's Bluetooth icon.
        toggle(R.id.bluetooth_toggle).performClick();
        assertFalse(bluetooth.isEnabled());
        assertEquals(View.GONE, lockWindow.bluetoothIcon.getVisibility());
        toggle(R.id.bluetooth_toggle).performClick();
        assertTrue(bluetooth.isEnabled());
        assertEquals(View.VISIBLE, lockWindow.bluetoothIcon.getVisibility());

        // Off: rotation locked to portrait; on: the screen turns with the device.
        toggle(R.id.rotation_toggle).performClick();
        assertEquals(0, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, lockActivity.getRequestedOrientation());
        toggle(R.id.rotation_toggle).performClick();
        assertEquals(1, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, lockActivity.getRequestedOrientation());

        // The ringer started silent, so the toggle starts checked: the first click gives normal
        // ringing and the second gives silent again.
        toggle(R.id.silent_toggle).performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio().getRingerMode());
        toggle(R.id.silent_toggle).performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio().getRingerMode());

        // Airplane on clears the operator text, hides the signal icon, unchecks the Wi-Fi and
        // Bluetooth toggles and turns the adapter off.
        toggle(R.id.aeroplane_toggle).performClick();
        assertEquals(View.GONE, lockWindow.signalIcon.getVisibility());
        assertEquals("", lockWindow.operatorText.getText().toString());
        assertFalse(toggle(R.id.bluetooth_toggle).isChecked());
        assertFalse(toggle(R.id.wifi_toggle).isChecked());
        assertFalse(bluetooth.isEnabled());
        assertEquals(1, setting(Settings.Global.AIRPLANE_MODE_ON));
        // Airplane off shows the signal icon at once, while the operator text and the toggles are
        // only set again after a delay.
        toggle(R.id.aeroplane_toggle).performClick();
        assertEquals(0, setting(Settings.Global.AIRPLANE_MODE_ON));
        assertEquals(View.VISIBLE, lockWindow.signalIcon.getVisibility());
        // The radios come back: 8 s later the operator and the toggles follow the device.
        wifi().setWifiEnabled(true);
        // Eight seconds covers that delay; Bluetooth stayed off through the round trip, so its
        // toggle stays unchecked while Wi-Fi, switched on from outside, shows checked.
        idle(8000);
        assertEquals("Carrier", lockWindow.operatorText.getText().toString());
        assertTrue(toggle(R.id.wifi_toggle).isChecked());
        assertFalse(toggle(R.id.bluetooth_toggle).isChecked());
    }

    @Test
    public void hotspotTurnsWifiOffFirstAndItsBackgroundFollows() {
        wifi().setWifiEnabled(true);
        lockScreen();
        // This Android has no setWifiApEnabled: the lock screen opens all the same, hotspot off.
        View hotspot = unlock().hotspotLayout;
        assertEquals(R.drawable.wifiinactive, background(hotspot));
        // The first tap takes the off branch of HotspotClickListener: Wi-Fi off, Wi-Fi toggle
        // unchecked, background active. The second tap takes the on branch and sets the background
        // back to inactive.
        hotspot.performClick();
        assertFalse(wifi().isWifiEnabled());
        assertFalse(toggle(R.id.wifi_toggle).isChecked());
        assertEquals(R.drawable.wifiactive, background(hotspot));
        hotspot.performClick();
        assertEquals(R.drawable.wifiinactive, background(hotspot));
    }

    /**
     * The camera the unlock layout holds for the torch, read through its static getter; null once
     * it has been released.
     */
    private Camera camera() {
        return Layout_Activity_Unlock.getCamera(unlock());
    }

    /**
     * The tile and the shortcut toggle each light the torch on one click and release the camera on
     * the next; the tile's background follows the torch, and no toast is shown on either path.
     */
    @Test
    public void flashlightTileAndToggleLightTheTorchAndReleaseTheCamera() {
        lockScreen();
        View tile = unlock().flashlightLayout;
        tile.performClick();
        Camera camera = camera();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // Torch flash mode together with a running preview is what this test takes as the light
        // being on.
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(R.drawable.wifiactive, background(tile));
        tile.performClick();
        assertTrue(shadowOf(camera).isReleased());
        // After release the layout drops its reference, so the toggle below opens a new camera.
        assertNull(camera());
        assertEquals(R.drawable.wifiinactive, background(tile));

        toggle(R.id.shortcut_icon_flashlight).performClick();
        // Read again because the toggle path opens its own Camera instance.
        camera = camera();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        toggle(R.id.shortcut_icon_flashlight).performClick();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(ShadowToast.getLatestToast());
    }

    /** A camera that another app holds. */
    @Implements(Camera.class)
    public static class BusyCamera {
        /**
         * Replaces the static Camera.open so that every open fails, as when another app holds the
         * camera.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** A camera without a flash: the torch setting is refused. */
    @Implements(Camera.class)
    public static class NoFlashCamera extends ShadowCamera {
        /**
         * Only setParameters is replaced: opening works, so the failure comes after the camera is
         * open and that camera must be let go.
         */
        @Implementation
        protected void setParameters(Camera.Parameters parameters) {
            throw new RuntimeException("setParameters failed");
        }
    }

    /**
     * With the torch setting refused, the tile shows the toast, torchOn stays false and camera()
     * is null afterwards, so the opened camera was released; the toggle path ends the same way.
     */
    @Test
    @Config(shadows = NoFlashCamera.class)
    public void flashlightReleasesTheCameraWhereTheTorchCannotBeSet() {
        lockScreen();
        unlock().flashlightLayout.performClick();
        assertEquals("Flash not support", ShadowToast.getTextOfLatestToast());
        assertNull(camera());
        assertFalse(unlock().torchOn);
        toggle(R.id.shortcut_icon_flashlight).performClick();
        assertNull(camera());
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void flashlightSaysFlashNotSupportWhereTheCameraCannotBeOpened() {
        lockScreen();
        unlock().flashlightLayout.performClick();
        assertEquals("Flash not support", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.wifiinactive, background(unlock().flashlightLayout));
        assertFalse(unlock().torchOn);
        // Clearing the toasts makes the second check see the toggle's own toast rather than the
        // tile's.
        ShadowToast.reset();
        toggle(R.id.shortcut_icon_flashlight).performClick();
        assertEquals("Flash not support", ShadowToast.getTextOfLatestToast());
    }

    /** A finger presses the bar, drags to the given fraction of its width, runs the check, lets go. */
    private static void drag(SeekBar bar, float fraction, Runnable whileHeld) {
        // All three events share the down time t and are 50 ms apart, so the bar reads them as one
        // gesture.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction, y, 0));
        // The check runs between the move and the lift, while the bar still counts as being
        // dragged.
        whileHeld.run();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * fraction, y, 0));
    }

    @Test
    public void brightnessBarSetsTheScreenAndVolumeBarTheMusicOnRelease() {
        // 128 of 255 is expected to show as 50 on the bar: 128 / 255 * 100 = 50.2, cut down to 50.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        lockScreen();
        SeekBar brightness = (SeekBar) unlock().findViewById(R.id.brightness_seek_bar);
        assertEquals(50, brightness.getProgress());
        drag(brightness, 0.8f, () -> {
            assertEquals(R.drawable.brightness_low_dragging, icon(unlock().brightnessLowIcon));
            assertEquals(R.drawable.brightness_high_dragging, icon(unlock().brightnessHighIcon));
        });
        int progress = brightness.getProgress();
        // Only a lower bound is checked for a drag to 0.8 of the width; the values below are
        // derived from whatever progress the drag produced.
        assertTrue(progress > 60);
        // The stored brightness is progress / 100 * 255 cut to an int: a progress of 80 gives 204.
        assertEquals((int) (progress / 100f * 255), setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        // The window's own brightness is the same progress as a fraction from 0 to 1, so 80 gives
        // 0.8.
        assertEquals(progress / 100f, lockActivity.getWindow().getAttributes().screenBrightness, 0.001f);
        // Once the finger is up, both icons leave their dragging images.
        assertEquals(R.drawable.brightness_low, icon(unlock().brightnessLowIcon));
        assertEquals(R.drawable.brightness_high, icon(unlock().brightnessHighIcon));

        SeekBar volume = (SeekBar) unlock().findViewById(R.id.volume_seek_bar);
        int before = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
        // The bar covers the music stream's full range, so its progress is the stream volume
        // itself.
        assertEquals(audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        assertEquals(before, volume.getProgress());
        // The stream volume must not change while the finger is down; it takes the bar's value
        // only on release.
        drag(volume, 0.9f, () -> assertEquals(before, audio().getStreamVolume(AudioManager.STREAM_MUSIC)));
        assertNotEquals(before, volume.getProgress());
        assertEquals(volume.getProgress(), audio().getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** The device's audio files, as MediaStore lists them. */
    private static void audioOnDevice(String... paths) {
        // Each row gets id count + 1 (1, then 2), date 0, a duration of 1000 ms, and the path as
        // both display name and data.
        MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA});
        for (String path : paths) {
            rows.addRow(new Object[] {rows.getCount() + 1, 0, 1000, path, path});
        }
        // Registered under MediaStore.AUTHORITY, so every query the app sends there gets these
        // rows whatever its selection or order; the other provider calls do nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return rows; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
    }

    @Test
    public void musicPlaysPausesResumesAndSkipsRandomTracksOrIsGreyedWithoutAudio() {
        // The track list and the player outlive the lock screen: start from none.
        LockScreenActivity.audioPaths.clear();
        LockScreenActivity.mediaPlayer = null;
        lockScreen();
        // Play and pause with no audio on the device: nothing to play, and no player is left.
        unlock().leftShortcutIcon.performClick();
        unlock().leftShortcutIcon.performClick();
        assertNull(LockScreenActivity.mediaPlayer);
        assertFalse(unlock().rightShortcutIcon.isEnabled());
        assertFalse(unlock().bottomIcon.isEnabled());
        assertEquals(R.drawable.music_next_disabled, icon(unlock().rightShortcutIcon));
        assertEquals(R.drawable.music_shuffle_disabled, icon(unlock().bottomIcon));
        // With no passcode set, page 0 hides the lock screen (see PasscodeSwipeListener); showLock
        // below brings it back.
        pager().setCurrentItem(0);

        // Audio is registered only now, so the checks above ran with none.
        audioOnDevice("/sdcard/Music/a.mp3", "/sdcard/Music/b.mp3");
        List<DataSource> tracks = Arrays.asList(DataSource.toDataSource("/sdcard/Music/a.mp3"),
                DataSource.toDataSource("/sdcard/Music/b.mp3"));
        players();
        showLock();
        ImageView play = unlock().leftShortcutIcon;
        play.performClick();
        // mediaPlayer is static on LockScreenActivity, so this is the same player the icons drive.
        MediaPlayer player = LockScreenActivity.mediaPlayer;
        assertTrue(player.isPlaying());
        // The track is picked at random, so either file is accepted.
        assertTrue(tracks.contains(shadowOf(player).getDataSource()));
        assertEquals(R.drawable.music_pause, icon(play));
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.music_play, icon(play));
        play.performClick();
        assertTrue(player.isPlaying());
        // Next and shuffle each replace the player: the old one stops and a new one plays one of
        // the two files, which may be the same file again.
        for (ImageView next : new ImageView[] {unlock().rightShortcutIcon, unlock().bottomIcon}) {
            next.performClick();
            assertNotEquals(player, LockScreenActivity.mediaPlayer);
            assertFalse(player.isPlaying());
            player = LockScreenActivity.mediaPlayer;
            assertTrue(player.isPlaying());
            assertTrue(tracks.contains(shadowOf(player).getDataSource()));
        }
        // Next while paused plays another track too.
        play.performClick();
        unlock().rightShortcutIcon.performClick();
        assertNotEquals(player, LockScreenActivity.mediaPlayer);
        assertTrue(LockScreenActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void musicThatCannotBePreparedPlaysNothingAndTheNextPlayPicksATrackAgain() {
        LockScreenActivity.audioPaths.clear();
        LockScreenActivity.mediaPlayer = null;
        audioOnDevice("/sdcard/Music/gone.mp3");
        players();
        // Setting this path as the data source now throws IOException, so the player cannot be
        // prepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Music/gone.mp3"), new IOException("no such file"));
        lockScreen();
        ImageView play = unlock().leftShortcutIcon;
        play.performClick();
        // A failed prepare leaves no player behind.
        assertNull(LockScreenActivity.mediaPlayer);

        // Emptying audioPaths makes the next play read MediaStore again and find the new file.
        LockScreenActivity.audioPaths.clear();
        audioOnDevice("/sdcard/Music/a.mp3");
        play.performClick();
        play.performClick();
        // With a single file the random pick has to be a.mp3.
        assertTrue(LockScreenActivity.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource("/sdcard/Music/a.mp3"), shadowOf(LockScreenActivity.mediaPlayer).getDataSource());
    }

    @Test
    public void quickLaunchesHideTheLockAndBringItBackOnResultOrHomeKey() {
        // With a passcode set, page 0 holds the keypad, whose first dot must take focus each time
        // the lock comes back.
        pref("SetPasscode", "Yes");
        String[] actions = {"android.media.action.IMAGE_CAPTURE", "android.intent.action.SET_TIMER", Intent.ACTION_VIEW};
        // Each action gets a resolvable activity, so the quick-launch buttons find a target to
        // start.
        for (String action : actions) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example.apps";
            info.activityInfo.name = action;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator"));
        lockScreen();
        ShadowActivity activity = shadowOf(lockActivity);
        // buttons[i] is expected to start actions[i] for result with request code 200 and hide the
        // lock window while the other app is open.
        int[] buttons = {R.id.camera_button, R.id.flash_button, R.id.left_lock_button_controller};
        for (int i = 0; i < buttons.length; i++) {
            Layout_Activity_Passcode passcode = Layout_Activity_Passcode.getInstance();
            assertTrue(passcode.passcodeDot2.requestFocus()); // as after a digit
            unlock().findViewById(buttons[i]).performClick();
            assertEquals(View.GONE, window.getVisibility());
            ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
            assertEquals(actions[i], started.intent.getAction());
            assertEquals(200, started.requestCode);
            // The middle launch ends with the home-key broadcast and the others with an activity
            // result; either way the window must show again with focus on the first dot.
            if (i == 1) {
                app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
                idle(10);
            } else {
                activity.receiveResult(started.intent, Activity.RESULT_OK, null);
            }
            assertEquals(View.VISIBLE, window.getVisibility());
            assertTrue(passcode.passcodeDot1.isFocused());
        }
    }

    @Test
    public void togglesStartOffWithTheRadiosOffAndAirplaneOn() {
        wifi().setWifiEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        audio().setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        lockScreen();
        for (int id : new int[] {R.id.wifi_toggle, R.id.bluetooth_toggle, R.id.silent_toggle, R.id.rotation_toggle}) {
            assertFalse(toggle(id).isChecked());
        }
        assertTrue(toggle(R.id.aeroplane_toggle).isChecked());
        assertEquals(View.GONE, lockWindow.bluetoothIcon.getVisibility());
    }

    @Test
    public void withoutBluetoothTheLockScreenOpensWithItsToggleOff() {
        // No Bluetooth adapter: the toggle click and the airplane round trip must leave the toggle
        // unchecked, and the delayed refresh after airplane off must not check it either.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        lockScreen();
        assertFalse(toggle(R.id.bluetooth_toggle).isChecked());
        assertEquals(View.GONE, lockWindow.bluetoothIcon.getVisibility());
        toggle(R.id.bluetooth_toggle).performClick();
        toggle(R.id.aeroplane_toggle).performClick();
        toggle(R.id.aeroplane_toggle).performClick();
        idle(8000);
        assertFalse(toggle(R.id.bluetooth_toggle).isChecked());
    }

    @Test
    public void brightnessAtTenPercentOrLessKeepsTheLevelButTurnsAutomaticOff() {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        lockScreen();
        SeekBar brightness = (SeekBar) unlock().findViewById(R.id.brightness_seek_bar);
        // Dragging to 0 puts progress at 10 or below; there the stored level 128 is kept, but
        // automatic brightness is still switched to manual.
        drag(brightness, 0f, () -> { });
        assertTrue(brightness.getProgress() <= 10);
        assertEquals(128, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
    }
}

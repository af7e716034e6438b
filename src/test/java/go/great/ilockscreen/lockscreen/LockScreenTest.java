/*
 * Runs the lock screen end to end on top of LockTest's setup: turning the lock on through Home,
 * bringing the lock up, then reading the lock window's views, its pager and the lock-window
 * service. The pager opens on page 1, the unlock page; moving to page 0 unlocks, or shows the
 * passcode keypad when a passcode is set. The clock is steered by changing the default time zone
 * so the current hour is a chosen one, and restoreZone puts it back after each test. Status icons
 * follow broadcasts (battery, minute tick, wifi scan) and the telephony signal listener. The
 * KeyguardLocks shadow, enabled per test through @Config, records the keyguard locks that hold the
 * system keyguard off.
 */
package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import unnamed.LockScreenActivity;
import unnamed.LockScreenService;
import unnamed.LockScreenService2;

/** The lock screen that the screen going off brings up, and how it unlocks. */
public class LockScreenTest extends LockTest {

    /**
     * Read when the test instance is built, so it is the zone in force before any atHour call.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Puts the device clock in a time zone where it is now the given hour. */
    private static void atHour(int hour) {
        // Offset in hours from UTC, kept in -12..+11; e.g. at 10 UTC, hour 15 gives floorMod(17,
        // 24) − 12 = 5, so GMT+05:00, and at 20 UTC, hour 3 gives floorMod(−5, 24) − 12 = 7, since
        // 20 + 7 = 27 is 3 o'clock.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // %+03d writes a sign and two digits, such as +05 or -07, the form the GMT zone ids take.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", offset)));
    }

    private static String now(String pattern) {
        // Formats in the default zone set by atHour, so the expected text shares the clock the
        // lock screen reads.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private TextView text(int id) {
        return (TextView) window.findViewById(id);
    }

    private void battery(int level, int status) {
        // Sends the battery level and status as a broadcast; idle(10) lets the lock window's
        // receiver run before the caller reads the views.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        idle(10);
    }

    /** Taps the passcode keys labelled with these digits. */
    private static void keys(String digits) {
        for (char digit : digits.toCharArray()) {
            // Finds the label by its digit text; the click goes to its parent, the key that holds
            // the listener.
            View label = find(Layout_Activity_Passcode.getInstance(), String.valueOf(digit));
            assertTrue(((View) label.getParent()).performClick());
        }
    }

    private Vibrator vibrator() {
        return (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void assertUnlocked() {
        // Unlocked means the window is removed, the lock activity finishing, the lock-window
        // service's instance cleared, and that service stopped through stopSelf with start id 1.
        assertFalse("the lock window is still up", windows().contains(window));
        assertTrue(lockActivity.isFinishing());
        assertNull(LockScreenService2.getInstance());
        assertEquals("stopped under its start id", 1, shadowOf(lockWindow).getStopSelfId());
    }

    /** Keyguard locks: the ones that hold the system keyguard off. */
    @Implements(KeyguardManager.KeyguardLock.class)
    public static class KeyguardLocks {
        /**
         * Static because Robolectric makes a shadow per lock object while tests need one shared
         * count; it outlives a test, so tests using it clear it first.
         */
        static final Set<Object> disabling = new HashSet<>();
        @RealObject
        private KeyguardManager.KeyguardLock lock;

        @Implementation
        protected void disableKeyguard() {
            disabling.add(lock);
        }

        @Implementation
        protected void reenableKeyguard() {
            disabling.remove(lock);
        }
    }

    @Test
    public void screenOffShowsTimeDateStatusAndPicture() {
        // With Hours on, 15 o'clock shows as "15:mm".
        atHour(15);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier");
        enableLock();
        homeSwitch(R.id.hoursSwitch);
        showLock();
        assertFalse(lockActivity.isFinishing());
        assertEquals(1, pager().getCurrentItem());
        Layout_Activity_Unlock unlock = Layout_Activity_Unlock.getInstance();
        assertEquals(now("15:mm"), unlock.timeText.getText().toString());
        assertEquals(now("EEEE, d MMMM"), unlock.dateText.getText().toString());
        assertEquals("Carrier", lockWindow.operatorText.getText().toString());
        // Level 45 while charging shows the battery_50 icon and the charging image.
        battery(45, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("45%", text(R.id.Battery_TXT).getText().toString());
        assertEquals(R.drawable.battery_50, icon((ImageView) window.findViewById(R.id.Battery_ICON)));
        assertEquals(View.VISIBLE, window.findViewById(R.id.chargingImageView).getVisibility());
        // The default picture is theme 1; no passcode, no overlay.
        assertNotNull(window.findViewById(R.id.backgroundImageView).getBackground());
        assertNull(((ImageView) window.findViewById(R.id.backgroundOverlayImageView)).getDrawable());
    }

    @Test
    public void swipeToPageZeroUnlocksWithSoundAndVibration() {
        enableLock();
        homeSwitch(R.id.vibrationSwitch);
        // Lets the vibration from flipping the switch end, so the vibration checked after the
        // swipe comes from unlocking.
        idle(1000);
        showLock();
        // Taken before the swipe; afterwards it holds exactly one player, playing the unlock
        // sound.
        List<MediaPlayer> players = players();
        pager().setCurrentItem(0);
        assertUnlocked();
        assertEquals(1, players.size());
        assertEquals(R.raw.unlock, shadowOf(players.get(0)).getSourceResId());
        assertTrue(players.get(0).isPlaying());
        assertTrue(shadowOf(vibrator()).isVibrating());
        assertEquals(500, shadowOf(vibrator()).getMilliseconds());
    }

    @Test
    @Config(shadows = KeyguardLocks.class)
    public void passcodePageTakesDigitsDeletesAndUnlocksOnTheRightSix() {
        KeyguardLocks.disabling.clear();
        pref("SetPasscode", "Yes");
        pref("Passcode", "709485");
        lockScreen();
        // The overlay picture lies over the lock screen when a passcode is set.
        assertNotNull(((ImageView) window.findViewById(R.id.backgroundOverlayImageView)).getDrawable());
        pager().setCurrentItem(0);
        idle(10);
        Layout_Activity_Passcode passcode = Layout_Activity_Passcode.getInstance();
        assertEquals(View.VISIBLE, passcode.getVisibility());
        assertTrue(passcode.passcodeDot1.isFocused());
        assertTrue(windows().contains(window));

        // Five digits fill slots 1 to 5 and move focus to the sixth dot.
        keys("12345");
        assertEquals("12345", passcode.digit1 + passcode.digit2 + passcode.digit3 + passcode.digit4 + passcode.digit5);
        assertTrue(passcode.passcodeDot6.isFocused());
        // Two Deletes and a new fourth digit: the fifth slot is cleared, as each next slot is.
        passcode.cancelButton.performClick();
        passcode.cancelButton.performClick();
        keys("9");
        assertEquals("", passcode.digit5);
        // The six digits are now 123956; after 300 ms a wrong code shows "Try again", plays one
        // shake animation on the dots, clears every digit, unlights dot 6 and returns focus to dot
        // 1.
        keys("56");
        idle(300);
        assertEquals("Try again", passcode.messageText.getText().toString());
        assertEquals(1, shadowOf((View) passcode.findViewById(R.id.dots_container)).getAnimations().size());
        assertEquals("", passcode.digit1 + passcode.digit6);
        assertEquals(R.drawable.imgofflight, icon(passcode.passcodeDot6));
        assertTrue(passcode.passcodeDot1.isFocused());

        // Delete takes a digit back; on the first dot it returns to the unlock page.
        keys("7");
        passcode.cancelButton.performClick();
        assertTrue(passcode.passcodeDot1.isFocused());
        assertEquals(R.drawable.imgofflight, icon(passcode.passcodeDot1));
        passcode.cancelButton.performClick();
        assertEquals(1, pager().getCurrentItem());
        assertTrue(windows().contains(window));

        // Emergency opens the emergency dialer.
        passcode.emergencyButton.performClick();
        assertEquals("com.android.phone.EmergencyDialer.DIAL", shadowOf(app).getNextStartedActivity().getAction());

        pager().setCurrentItem(0);
        // The stored code 709485 unlocks once the delay after the sixth digit has run.
        keys("709485");
        idle(300);
        assertUnlocked();
        // The system destroys the stopped service: its teardown runs once, and only the lock
        // service still holds the keyguard off.
        assertEquals(2, KeyguardLocks.disabling.size());
        lockWindow.onDestroy();
        // The "bgservice" log tag counts how many times the teardown ran.
        assertEquals(1, ShadowLog.getLogsForTag("bgservice").stream().filter(log -> log.msg.equals("destroyed")).count());
        assertEquals(1, KeyguardLocks.disabling.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void passcodeKeypadShowsEmergencyAndCancelWhole() {
        pref("SetPasscode", "Yes");
        lockScreen();
        // Without the scroll animation the keypad is laid out at once for the size check.
        pager().setCurrentItem(0, false);
        idle(10);
        assertShownWhole(window, "Emergency", "Cancel");
    }

    @Test
    public void pagerAnimatesThePagesAsTheSavedAnimationSays() {
        enableLock();
        // None comes last so the loop ends on the default animation; each round unlocks so the
        // next showLock starts again on page 1.
        String[] names = {"Zoom", "Depth", "3D", "Scale", "Fade", "Pivot", "None"};
        // The unlock page a quarter of the way off: scale, alpha,
        // rotationY, translationX in widths and rotation (Pivot's transformer does nothing).
        float[][] expected = {{0.85f, 0.5f, 0, -0.02f, 0}, {0.94f, 0.75f, 0, -0.25f, 0}, {1, 1, 22.5f, 0, 0},
                {0.88f, 1, 0, 0, 0}, {1, 0.75f, 0, -0.25f, 0}, {1, 1, 0, 0, 0}, {1, 1, 0, 0, 0}};
        for (int i = 0; i < names.length; i++) {
            tap(home.getWindow().getDecorView(), "Unlock Animation");
            find(follow(home, Activity_Animation.class).getWindow().getDecorView(), names[i]).performClick();
            showLock();
            int width = pager().getWidth();
            // beginFakeDrag returns false when a real drag is under way, so the assert guards the
            // drag below.
            assertTrue(pager().beginFakeDrag());
            // Dragging by a quarter width leaves the unlock page a quarter of the way off; the
            // values are compared within 0.01.
            pager().fakeDragBy(width / 4f);
            View page = Layout_Activity_Unlock.getInstance();
            assertArrayEquals(names[i], expected[i], new float[] {page.getScaleX(), page.getAlpha(),
                    page.getRotationY(), page.getTranslationX() / width, page.getRotation()}, 0.01f);
            pager().endFakeDrag();
            pager().setCurrentItem(0);
            assertUnlocked();
        }
    }

    @Test
    public void minuteTickSignalStrengthAndWifiScanUpdateTheStatus() {
        atHour(15);
        lockScreen();
        Layout_Activity_Unlock unlock = Layout_Activity_Unlock.getInstance();
        // Hours is off by default, so 15 o'clock shows as "03:mm".
        assertEquals(now("03:mm"), unlock.timeText.getText().toString());
        atHour(16);
        // The minute tick after moving the zone makes the page reread the clock, showing 4
        // o'clock.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(10);
        assertEquals(now("04:mm"), unlock.timeText.getText().toString());
        assertEquals(now("EEEE, d MMMM"), unlock.dateText.getText().toString());

        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        PhoneStateListener signal = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getListener();
        // Strength 15 shows signal_3 and 20 shows signal_4; 0 hides the icon and shows "No
        // Network", and any later strength clears that text.
        signal.onSignalStrengthChanged(15);
        assertEquals(R.drawable.signal_3, icon(lockWindow.signalIcon));
        signal.onSignalStrengthChanged(0);
        assertEquals(View.GONE, lockWindow.signalIcon.getVisibility());
        assertEquals("No Network", lockWindow.networkText.getText().toString());
        signal.onSignalStrengthChanged(20);
        assertEquals(R.drawable.signal_4, icon(lockWindow.signalIcon));
        assertEquals(View.VISIBLE, lockWindow.signalIcon.getVisibility());
        assertEquals("", lockWindow.networkText.getText().toString());

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        // With wifi on and an RSSI of -50 the icon becomes wifiactive; with wifi off it becomes
        // wifiinactive, each after a scan-results broadcast.
        wifi.setWifiEnabled(true);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(10);
        assertEquals(R.drawable.wifiactive, icon(lockWindow.wifiIcon));
        wifi.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(10);
        assertEquals(R.drawable.wifiinactive, icon(lockWindow.wifiIcon));

        // The pager lets its pages go: the unlock page leaves it and takes no more minute ticks.
        pager().setAdapter(null);
        assertNull(unlock.getParent());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).isEmpty());
    }

    @Test
    @Config(shadows = KeyguardLocks.class)
    public void disablingOnHomeStopsTheServiceAndItsReceiver() {
        // Enabling the lock holds the keyguard off through exactly one lock.
        KeyguardLocks.disabling.clear();
        enableLock();
        assertEquals(1, KeyguardLocks.disabling.size());
        homeSwitch(R.id.enableSwitch);
        assertEquals("No", app.getSharedPreferences("pref", 0).getString("Enable", null));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A screen off that reaches the receiver before the service is gone: the lock screen
        // finishes at once and shows nothing.
        LockScreenActivity early = screenOff();
        assertTrue(early.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
        // Destroying the service unregisters its screen-off receiver and releases its keyguard
        // lock, after which a screen off brings up no lock activity.
        lockService.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
        assertTrue("the keyguard stays off", KeyguardLocks.disabling.isEmpty());
        assertNull(screenOff());
    }

    private void tick(int hour, String expected) {
        // Moves the clock to the hour, sends a minute tick and compares the page's time with the
        // expected pattern.
        atHour(hour);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(10);
        assertEquals(now(expected), Layout_Activity_Unlock.getInstance().timeText.getText().toString());
    }

    @Test
    public void statusRulesAirplaneBatteryBandsAndClockAtMidnightAndNoon() {
        // The lock screen reads airplane mode through Settings.System, where Robolectric keeps it apart
        // from Settings.Global.
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        lockScreen();
        // In airplane mode the network text is empty, the operator and signal are hidden and the
        // airplane icon is on.
        assertEquals("", lockWindow.networkText.getText().toString());
        assertEquals(View.GONE, lockWindow.operatorText.getVisibility());
        assertEquals(View.GONE, lockWindow.signalIcon.getVisibility());
        assertEquals(R.drawable.aeroplane_on, icon(lockWindow.airplaneIcon));

        // Level-to-icon pairs: 5 gives battery_5, 6 battery_10, 95 battery_98, 100 battery_100,
        // and level 0 also shows battery_100.
        int[][] bands = {{5, R.drawable.battery_5}, {6, R.drawable.battery_10}, {95, R.drawable.battery_98},
                {100, R.drawable.battery_100}, {0, R.drawable.battery_100}};
        ImageView batteryIcon = (ImageView) window.findViewById(R.id.Battery_ICON);
        for (int[] band : bands) {
            battery(band[0], BatteryManager.BATTERY_STATUS_FULL);
            assertEquals(band[1], icon(batteryIcon));
            assertEquals(band[0] + "%", text(R.id.Battery_TXT).getText().toString());
        }
        // A full status is not charging, so the charging image stays hidden.
        assertEquals(View.GONE, window.findViewById(R.id.chargingImageView).getVisibility());

        // The 12-hour clock shows 12 at both midnight and noon; after Hours is turned on the same
        // times show 00 and 12, and 21 stays 21.
        tick(0, "12:mm");
        tick(12, "12:mm");
        homeSwitch(R.id.hoursSwitch);
        tick(0, "00:mm");
        tick(12, "12:mm");
        tick(21, "21:mm");
    }

    /** The middle pixel of the picture a view shows (its image, else its background), or 0. */
    private static int pictureOf(View view) {
        // Prefers the ImageView's own drawable and falls back to the background; the cast assumes
        // a bitmap picture.
        Drawable picture = view instanceof ImageView && ((ImageView) view).getDrawable() != null
                ? ((ImageView) view).getDrawable() : view.getBackground();
        Bitmap bitmap = picture == null ? null : ((BitmapDrawable) picture).getBitmap();
        // Compares single middle pixels rather than bitmaps, because each side decodes the file
        // separately; 0 stands for no picture at all.
        return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int pictureOf(String path) {
        // Wraps the decoded file in a throwaway ImageView so the file side takes the same path as
        // the lock window's views; a missing file decodes to null and gives 0.
        return pictureOf(new ImageView(RuntimeEnvironment.getApplication()) {{
            setImageBitmap(BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), path).getPath()));
        }});
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureIsTheThemeFileOrTheGalleryPictureWithTheOverlayWhenAPasscodeIsSet() throws Exception {
        // The picture named by "positionid" is loaded from the lockscreen folder, with no overlay
        // while no passcode is set.
        pref("positionid", "theme_5.jpg");
        lockScreen();
        assertEquals(pictureOf("lockscreen/theme_5.jpg"), pictureOf(window.findViewById(R.id.backgroundImageView)));
        assertEquals(0, pictureOf(window.findViewById(R.id.backgroundOverlayImageView)));
        pager().setCurrentItem(0);

        // A name with no file behind it leaves the background without a picture.
        pref("positionid", "theme_99.jpg");
        showLock();
        assertEquals(0, pictureOf(window.findViewById(R.id.backgroundImageView)));
        pager().setCurrentItem(0);

        File storage = Environment.getExternalStorageDirectory();
        // The gallery picture is a copy of theme_2 at the place the lock screen reads when
        // "FromGallery" is "True"; with a passcode, the built background.jpg lies over it.
        Files.copy(new File(storage, "lockscreen/theme_2.jpg").toPath(), new File(storage, ".LockScreen7/LockscreenBackground.jpg").toPath());
        pref("FromGallery", "True");
        pref("SetPasscode", "Yes");
        showLock();
        assertEquals(pictureOf("lockscreen/theme_2.jpg"), pictureOf(window.findViewById(R.id.backgroundImageView)));
        assertEquals(pictureOf(".LockScreen7/background.jpg"), pictureOf(window.findViewById(R.id.backgroundOverlayImageView)));
    }

    @Test
    public void unlockIsSilentAndStillWithSoundAndVibrationOff() {
        enableLock();
        // Sound is on by default, so this flip turns it off, and vibration was never turned on.
        homeSwitch(R.id.soundSwitch);
        showLock();
        List<MediaPlayer> players = players();
        pager().setCurrentItem(0);
        assertUnlocked();
        assertTrue(players.isEmpty());
        assertFalse(shadowOf(vibrator()).isVibrating());
    }
}

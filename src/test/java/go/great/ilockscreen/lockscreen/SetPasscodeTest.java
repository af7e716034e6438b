/*
 * Drives the passcode screen, opened from Home's "Set", "Change" and "Remove Passcode" rows, by
 * tapping its keypad, OK and Cancel/Delete views. Each test then checks the prompt label, which
 * dot has focus, the toast, whether the screen finishes, and the "Passcode"/"SetPasscode" entries
 * in the "pref" preferences file. Tests that need an existing passcode write it with savePasscode
 * before Home opens. The digit check is posted after the sixth digit, so enter idles the looper,
 * while enterWrong stops as soon as the check has run. The last tests compare the screen's
 * background with picture files under external storage.
 */
package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The passcode screen, opened from Home's passcode rows; set, change and remove. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetPasscodeTest extends AppTest {

    /** The keypad view of each digit: KEYS[d] enters d. */
    private static final int[] KEYS = {R.id.btn_0, R.id.acn_rel, R.id.btn_2, R.id.btn_3, R.id.acr_rel,
            R.id.act_rel, R.id.acy_rel, R.id.acl_rel, R.id.acp_rel, R.id.acs_rel};

    /**
     * The same "pref" file the app reads and writes, so the tests can both seed it and read back
     * what the screen stored.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    private void savePasscode(String code) {
        // commit writes synchronously, so the stored code is in place before Home or the passcode
        // screen reads it; "Yes" is the flag that Remove later turns to "No".
        prefs().edit().putString("SetPasscode", "Yes").putString("Passcode", code).commit();
    }

    /** Taps Home's row that reads the label and opens the passcode screen it starts. */
    private Activity_SetPass openFrom(Activity_Home home, String label) {
        tap(home.getWindow().getDecorView(), label);
        return follow(home, Activity_SetPass.class);
    }

    /** Taps the keys of the digits, as a person does. */
    private static void press(Activity_SetPass screen, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns a digit character into its key, so '7' taps KEYS[7]; performClick
            // returns true only if that view has a click listener.
            assertTrue(screen.findViewById(KEYS[c - '0']).performClick());
        }
    }

    /** Six digits, then the check posted after the last one. */
    private static void enter(Activity_SetPass screen, String digits) {
        press(screen, digits);
        // 300 ms of looper time lets the check posted after the sixth digit run; right after the
        // last tap the label has not changed yet.
        idle(300);
    }

    /**
     * Six digits, then the main looper task by task until their check has run, and no further:
     * Robolectric ends a view animation on the next frame, so the shake is still there to see.
     */
    private static void enterWrong(Activity_SetPass screen, String digits) {
        press(screen, digits);
        // The check resets the entry, so an empty sixth slot marks the first task after it;
        // runOneTask does not move the clock on.
        while (screen.digit6.length() > 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private static String text(Activity_SetPass screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int focus(Activity_SetPass screen) {
        // The focused dot is the next slot to fill: after five digits it is iv_dot_6, and after a
        // reset or a full entry it is iv_dot_1.
        return screen.getWindow().getDecorView().findFocus().getId();
    }

    private static boolean shaken(Activity_SetPass screen) {
        // The shake is a view animation on the dots row, so a non-null animation means it was
        // started and has not been cleared yet.
        return screen.findViewById(R.id.pass).getAnimation() != null;
    }

    private long vibratedMillis() {
        // The shadow records the length of the last vibration, and 0 when there has been none.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static File storage(String path) {
        // Home writes its .LockScreen7 and lockscreen folders under this root, as the background
        // tests rely on.
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    private static void assertShows(Activity_SetPass screen, File picture) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_wallpaper)).getDrawable()).getBitmap();
        // sameAs compares pixel by pixel against the file decoded afresh; native graphics mode
        // gives both bitmaps real pixel data.
        assertTrue(picture + " not shown", shown.sameAs(BitmapFactory.decodeFile(picture.getPath())));
    }

    /**
     * Five digits move focus to the sixth dot; the sixth digit alone changes nothing until the
     * posted check switches to "Re-enter passcode", and nothing is saved until the repeat matches.
     */
    @Test
    public void setPasscodeEnteredTwiceIsSavedAndCloses() {
        Activity_SetPass screen = openFrom(openHome(), "Set Passcode");
        assertEquals("Enter passcode", text(screen, R.id.tv_enter_pass));
        assertEquals(R.id.iv_dot_1, focus(screen));
        press(screen, "01357");
        assertEquals(R.id.iv_dot_6, focus(screen));
        press(screen, "9");
        assertEquals("Enter passcode", text(screen, R.id.tv_enter_pass));
        idle(300);
        assertEquals("Re-enter passcode", text(screen, R.id.tv_enter_pass));
        assertEquals(R.id.iv_dot_1, focus(screen));
        assertNull(prefs().getString("Passcode", null));

        enter(screen, "013579");
        assertEquals("Yes", prefs().getString("SetPasscode", null));
        assertEquals("013579", prefs().getString("Passcode", null));
        assertEquals("Setup Passcode", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * Change first checks the entry against the stored code, then runs the same enter-twice flow
     * as Set, which overwrites "Passcode".
     */
    @Test
    public void changeAsksForTheCurrentPasscodeThenSetsANewOne() {
        savePasscode("013579");
        Activity_SetPass screen = openFrom(openHome(), "Change Passcode");
        assertEquals("Enter Current passcode", text(screen, R.id.tv_enter_pass));
        enter(screen, "013579");
        assertEquals("Enter passcode", text(screen, R.id.tv_enter_pass));
        assertFalse(screen.isFinishing());
        enter(screen, "246802");
        assertEquals("Re-enter passcode", text(screen, R.id.tv_enter_pass));
        enter(screen, "246802");
        assertEquals("246802", prefs().getString("Passcode", null));
        assertEquals("Setup Passcode", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * A matching entry clears the code to an empty string rather than deleting the key, and sets
     * the flag to "No".
     */
    @Test
    public void removeTakesTheCurrentPasscode() {
        savePasscode("013579");
        Activity_SetPass screen = openFrom(openHome(), "Remove Passcode");
        enter(screen, "013579");
        assertEquals("No", prefs().getString("SetPasscode", null));
        assertEquals("", prefs().getString("Passcode", null));
        assertEquals("Passcode Removed Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * OK with two digits shakes and keeps them; with six it checks at once, so the check posted by
     * the sixth tap finds an empty entry and the label stays.
     */
    @Test
    public void confirmChecksSixDigitsAndShakesOtherwise() {
        Activity_SetPass screen = openFrom(openHome(), "Set Passcode");
        press(screen, "12");
        assertFalse(shaken(screen));
        assertTrue(screen.findViewById(R.id.tv_tick).performClick());
        assertTrue(shaken(screen));
        assertEquals("Enter passcode", text(screen, R.id.tv_enter_pass));

        // The entry goes on where it was; OK checks it without waiting for the posted check,
        // which then finds nothing left to check.
        press(screen, "3456");
        assertTrue(screen.findViewById(R.id.tv_tick).performClick());
        assertEquals("Re-enter passcode", text(screen, R.id.tv_enter_pass));
        idle(300);
        assertEquals("Re-enter passcode", text(screen, R.id.tv_enter_pass));
        enter(screen, "123456");
        assertEquals("123456", prefs().getString("Passcode", null));
    }

    /**
     * The cross reads "Cancel" only while the entry is empty; two Deletes after five digits leave
     * three, so the new digit fills the fourth slot and the fifth is blank.
     */
    @Test
    public void deleteTakesBackTheLastDigitAndCancelCloses() {
        savePasscode("134567");
        Activity_SetPass screen = openFrom(openHome(), "Change Passcode");
        assertEquals("Cancel", text(screen, R.id.tv_cross));
        press(screen, "12");
        assertEquals("Delete", text(screen, R.id.tv_cross));
        assertTrue(screen.findViewById(R.id.tv_cross).performClick());
        assertEquals(R.id.iv_dot_2, focus(screen));
        assertEquals("Delete", text(screen, R.id.tv_cross));
        enter(screen, "34567");
        assertEquals("Enter passcode", text(screen, R.id.tv_enter_pass));

        // Two Deletes and a new fourth digit: the fifth slot is cleared for it.
        press(screen, "12345");
        screen.findViewById(R.id.tv_cross).performClick();
        screen.findViewById(R.id.tv_cross).performClick();
        press(screen, "9");
        assertEquals("", screen.digit5);
        enter(screen, "56");
        assertEquals("Re-enter passcode", text(screen, R.id.tv_enter_pass));

        // One digit then Delete empties the entry, so the next tap is Cancel, which closes without
        // touching the stored code.
        press(screen, "1");
        screen.findViewById(R.id.tv_cross).performClick();
        assertEquals(R.id.iv_dot_1, focus(screen));
        assertEquals("Cancel", text(screen, R.id.tv_cross));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_cross).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("134567", prefs().getString("Passcode", null));
    }

    /**
     * Home's start is what creates background.jpg, so it exists before the passcode screen loads
     * it.
     */
    @Test
    public void backgroundShowsTheLockScreenPicture() {
        // Home built the default picture on its start.
        Activity_SetPass screen = openFrom(openHome(), "Set Passcode");
        File background = storage(".LockScreen7/background.jpg");
        assertTrue(background.exists());
        assertShows(screen, background);
    }

    /**
     * The lookup order shown is background.jpg, then lockscreen/ plus the "positionid" file name,
     * with theme_1.jpg when none is stored; restoring background.jpg puts it back in first place.
     */
    @Test
    public void backgroundFallsBackToTheThemeFile() throws Exception {
        Activity_Home home = openHome();
        File background = storage(".LockScreen7/background.jpg");
        assertTrue(background.delete());
        assertShows(openFrom(home, "Set Passcode"), storage("lockscreen/theme_1.jpg"));

        prefs().edit().putString("positionid", "theme_7.jpg").commit();
        assertShows(openFrom(home, "Set Passcode"), storage("lockscreen/theme_7.jpg"));

        Files.copy(storage("lockscreen/theme_12.jpg").toPath(), background.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        assertShows(openFrom(home, "Set Passcode"), background);
    }

    /**
     * With "Vibration" set to "Yes", a mismatched repeat vibrates for 500 ms, shows "Try again",
     * saves nothing and starts again from a first entry.
     */
    @Test
    public void wrongSecondEntryShakesVibratesAndStartsOver() {
        prefs().edit().putString("Vibration", "Yes").commit();
        Activity_SetPass screen = openFrom(openHome(), "Set Passcode");
        enter(screen, "111111");
        enterWrong(screen, "222222");
        assertEquals("Try again", text(screen, R.id.tv_enter_pass));
        assertTrue(shaken(screen));
        assertEquals(500, vibratedMillis());
        assertEquals(R.id.iv_dot_1, focus(screen));
        assertEquals("Cancel", text(screen, R.id.tv_cross));
        assertNull(prefs().getString("Passcode", null));

        // The next entry is a first one again.
        enter(screen, "222222");
        assertEquals("Re-enter passcode", text(screen, R.id.tv_enter_pass));
        enter(screen, "222222");
        assertEquals("222222", prefs().getString("Passcode", null));
    }

    /**
     * Vibration is not turned on here, so a wrong current code shakes without vibrating; neither
     * Change nor Remove leaves the stored passcode or flag altered.
     */
    @Test
    public void wrongCurrentPasscodeChangesAndRemovesNothing() {
        savePasscode("013579");
        Activity_Home home = openHome();
        Activity_SetPass change = openFrom(home, "Change Passcode");
        enterWrong(change, "013578");
        assertEquals("Try again", text(change, R.id.tv_enter_pass));
        assertTrue(shaken(change));
        assertEquals(0, vibratedMillis());
        // Still asking for the current one.
        enter(change, "013579");
        assertEquals("Enter passcode", text(change, R.id.tv_enter_pass));

        Activity_SetPass remove = openFrom(home, "Remove Passcode");
        enter(remove, "013570");
        assertEquals("Try again", text(remove, R.id.tv_enter_pass));
        assertFalse(remove.isFinishing());
        assertEquals("Yes", prefs().getString("SetPasscode", null));
        assertEquals("013579", prefs().getString("Passcode", null));
    }
}

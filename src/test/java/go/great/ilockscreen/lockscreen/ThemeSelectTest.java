package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;

import unnamed.LockScreenService2;

/** Home's Theme button, the grid of the 36 themes and picking one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeSelectTest extends AppTest {

    /** Home, then its Theme button: the theme screen with its grid laid out in full. */
    private Activity_Select_Theme openThemes() {
        Activity_Home home = openHome();
        tap(home.getWindow().getDecorView(), "Theme");
        Activity_Select_Theme themes = follow(home, Activity_Select_Theme.class);
        GridView grid = themes.findViewById(R.id.gridView);
        int width = themes.getResources().getDisplayMetrics().widthPixels;
        // Tall enough for every row, so the grid makes a cell for each theme.
        grid.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, width, 100000);
        return themes;
    }

    private static ImageView cell(Activity_Select_Theme themes, int position) {
        return (ImageView) ((GridView) themes.findViewById(R.id.gridView)).getChildAt(position);
    }

    private String pref(String key) {
        return app.getSharedPreferences("pref", 0).getString(key, "0");
    }

    /** The picture's own colour, away from its number in the middle. */
    private static int colour(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 8, bitmap.getHeight() / 8);
    }

    /** The colour in the middle of the theme picture theme_n.jpg, as shipped in the assets. */
    private int themeColour(int n) throws Exception {
        try (InputStream in = app.getAssets().open("theme_" + n + ".jpg")) {
            return colour(BitmapFactory.decodeStream(in));
        }
    }

    /** Same colour within JPEG's rounding. */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 12 && Math.abs(Color.green(a) - Color.green(b)) < 12
                && Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    private static void assertNear(String what, int expected, int actual) {
        assertTrue(what + ": " + Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                near(expected, actual));
    }

    /** background.jpg, checked to be the screen-wide build of theme_n.jpg. */
    private void assertBackgroundIs(int n) throws Exception {
        Bitmap background = BitmapFactory.decodeFile(
                new File(Environment.getExternalStorageDirectory(), ".LockScreen7/background.jpg").getPath());
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, background.getWidth());
        assertNear("background.jpg", themeColour(n), colour(background));
    }

    @Test
    public void gridShowsThe36ThemesInThemeIdsOrder() {
        Activity_Select_Theme themes = openThemes();
        GridView grid = themes.findViewById(R.id.gridView);
        assertEquals(36, grid.getChildCount());
        for (int p = 0; p < 36; p++) {
            int id = Activity_Select_Theme.themeIds[p];
            // Position p shows theme p+1, the one whose picture it applies.
            assertEquals("theme_" + (p + 1), app.getResources().getResourceEntryName(id));
            ImageView cell = cell(themes, p);
            Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            assertTrue("cell " + p, shown.sameAs(BitmapFactory.decodeResource(app.getResources(), id)));
            assertEquals("cell " + p, Color.parseColor((String) Activity_Select_Theme.colors.get(p)),
                    ((ColorDrawable) cell.getBackground()).getColor());
        }
    }

    @Test
    public void pickingAThemeMakesItTheNextLockScreenPicture() throws Exception {
        Activity_Select_Theme themes = openThemes();
        // Until a theme is picked Home builds the default from theme 1.
        assertBackgroundIs(1);
        assertFalse(near(themeColour(1), themeColour(5)));

        assertTrue(cell(themes, 4).performClick());
        assertEquals("theme_5.jpg", pref("positionid"));
        assertEquals("Changed", pref("wallpaper"));
        assertBackgroundIs(5);
        assertEquals("Theme Applied", ShadowToast.getTextOfLatestToast());
        assertTrue(themes.isFinishing());

        // The lock screen's window shows the picked picture.
        LockScreenService2 lock = Robolectric.buildService(LockScreenService2.class).create().get();
        ShadowWindowManagerImpl windows = Shadow.extract(lock.getSystemService(WindowManager.class));
        View window = windows.getViews().get(windows.getViews().size() - 1);
        ImageView picture = window.findViewById(R.id.backgroundImageView);
        assertNear("lock screen", themeColour(5),
                colour(((BitmapDrawable) picture.getBackground()).getBitmap()));
    }

    @Test
    public void backClosesWithoutPickingOrAnAd() throws Exception {
        Activity_Select_Theme themes = openThemes();
        themes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        themes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(themes.isFinishing());
        // The interstitial never loads, so nothing else opens and nothing is picked.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("0", pref("positionid"));
        assertEquals("0", pref("wallpaper"));
        assertBackgroundIs(1);
    }

    @Test
    public void pickedThemeOutlastsHomeAndTheLastOneIsTheme36() throws Exception {
        assertTrue(cell(openThemes(), 4).performClick());
        // Home opened again no longer rebuilds the default over the picked picture.
        openHome();
        assertBackgroundIs(5);

        // A later pick replaces it; the last cell stands for the last file.
        assertTrue(cell(openThemes(), 35).performClick());
        assertEquals("theme_36.jpg", pref("positionid"));
        assertBackgroundIs(36);

        // With the picture gone from the lockscreen folder the pick is still stored and the
        // screen closes; background.jpg stays as it was.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "lockscreen/theme_2.jpg").delete());
        Activity_Select_Theme themes = openThemes();
        assertTrue(cell(themes, 1).performClick());
        assertEquals("theme_2.jpg", pref("positionid"));
        assertTrue(themes.isFinishing());
        assertBackgroundIs(36);
    }
}

/*
 * Launches the start screen and checks where each of its taps leads, reading every started intent
 * through nextPage. The six cards, the slider and the More Apps grid are compared position by
 * position with the list from ThumbnailItem.getItems(). Network state is set through the
 * connectivity shadow before launch, and install registers fake activities so that market: or
 * https links resolve. The Back key opens an exit dialog, and assertQuits blocks System.exit with
 * a temporary SecurityManager so the quit can be checked in the same JVM.
 */
package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;

import unnamed.ThumbnailItem;

/** The start screen's promoted apps, slider, more-apps dialog, rate/more/share and exit dialog. */
public class StartScreenTest extends AppTest {

    /**
     * Store-app and web forms of the same details page; the app opens the first when a market:
     * handler resolves and the second otherwise.
     */
    private static final String STORE = "market://details?id=";
    private static final String WEB = "https://play.google.com/store/apps/details?id=";

    /**
     * Order matters: card n, slide n and grid cell n are each expected to show and open entry n.
     */
    private final ArrayList<ThumbnailItem> apps = ThumbnailItem.getItems();

    /** The data of the next activity the app started. */
    private String nextPage() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and null means nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    /** The visible view reading the text, or its nearest ancestor that reacts to a tap, is tapped. */
    private static void tapCell(View root, String text) {
        // In the slider and the grid the text view itself has no listener, so the walk climbs to
        // the first ancestor that has one, such as the grid cell.
        View view = find(root, text);
        assertNotNull("no view reads " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }

    private void goOffline(NetworkInfo info) {
        // null means no active network at all; the disconnected-WiFi info in the offline test is
        // the other case the app treats as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /** Store app (market:) and browser (https:) as the device may have them. */
    private void install(String component, String scheme) {
        // Each fake activity gets a VIEW filter for one scheme; with checkActivities(true), a
        // start whose intent matches no registered activity throws instead of being recorded.
        ComponentName name = new ComponentName(component, component + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(name);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter);
    }

    private static void back(StartActivity start) {
        // Activity reacts to Back on the key-up that follows a tracked key-down, so both events
        // are sent; idle lets the dialog show.
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    /**
     * Runs the tap and checks that it quits: System.exit(0) is refused by a SecurityManager (Java 17
     * still allows one) so the test JVM lives on; the process kill is Robolectric's record.
     */
    private static void assertQuits(StartActivity start, Runnable tap) {
        // A local exception type carries the exit status and cannot be mixed up with any other
        // SecurityException the tap might throw.
        class Exit extends SecurityException {
            final int status;
            Exit(int status) {
                this.status = status;
            }
        }
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Both permission checks allow everything, so only exit is refused and the rest of the
            // test runs as it would with no manager.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            tap.run();
            // Reached only if the tap returns without trying to exit.
            fail("did not quit");
        } catch (Exit exit) {
            assertEquals(0, exit.status);
        } finally {
            // The previous manager is restored even when the assertion fails, so later tests run
            // without the blocking one.
            System.setSecurityManager(previous);
        }
        assertTrue(start.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The killed-process record is cleared so the next call, as in the offline loop, cannot
        // pass on an earlier kill.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void appCardsShowPromotedAppsAndOpenTheirStorePages() {
        StartActivity start = launch();
        // Card n pairs with start.imageIds[n] and start.titleIds[n]; the icon check compares only
        // the top-left pixel.
        int[] cards = {R.id.addClick1, R.id.addClick2, R.id.addClick3, R.id.addClick4, R.id.addClick5, R.id.addClick6};
        for (int n = 0; n < 6; n++) {
            ImageView icon = (ImageView) start.findViewById(start.imageIds[n]);
            assertEquals(apps.get(n).getIcon().getPixel(0, 0),
                    ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0));
            assertEquals(apps.get(n).getTitle(), ((TextView) start.findViewById(start.titleIds[n])).getText().toString());
            assertTrue(start.findViewById(cards[n]).performClick());
            assertEquals(STORE + apps.get(n).getPackageId(), nextPage());
        }
    }

    @Test
    public void flipperAdvancesEveryFiveSecondsAndOnFlings() {
        StartActivity start = launch();
        ViewFlipper flipper = (ViewFlipper) start.findViewById(R.id.flipper);
        assertEquals(0, flipper.getDisplayedChild());
        idle(4900);
        assertEquals(0, flipper.getDisplayedChild());
        idle(100);
        assertEquals(1, flipper.getDisplayedChild());
        idle(5000);
        assertEquals(2, flipper.getDisplayedChild());
        idle(5000);
        assertEquals(0, flipper.getDisplayedChild());

        // Left fling 600→200 goes forward, right fling goes back, and back from 0 wraps to 2; a
        // 100-pixel swipe and one with 400 pixels of vertical travel change nothing.
        fling(start, 600, 200);
        assertEquals("left fling shows the next page", 1, flipper.getDisplayedChild());
        fling(start, 200, 600);
        assertEquals("right fling shows the previous page", 0, flipper.getDisplayedChild());
        fling(start, 200, 600);
        assertEquals(2, flipper.getDisplayedChild());
        // Too short or too steep: no change.
        fling(start, 300, 200);
        fling(start, 600, 200, 500, 900);
        assertEquals(2, flipper.getDisplayedChild());
    }

    private static void fling(StartActivity start, float fromX, float toX) {
        fling(start, fromX, toX, 500, 500);
    }

    private static void fling(StartActivity start, float fromX, float toX, float fromY, float toY) {
        // All events share the down time t and run 10 ms apart over 40 ms; the four moves step
        // evenly, e.g. 600→200 goes 500, 400, 300, 200.
        long t = SystemClock.uptimeMillis();
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            start.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0));
        }
        start.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void sliderShowsOneSlidePerAppAndOpensItsStorePage() {
        StartActivity start = launch();
        SliderLayout slider = (SliderLayout) start.findViewById(R.id.slider);
        // Auto-cycling is stopped so each setCurrentPosition stays put while its slide is checked.
        slider.stopAutoCycle();
        // One indicator dot per slide gives the slide count.
        assertEquals(apps.size(), slider.getPagerIndicator().getChildCount());
        for (int n = 0; n < apps.size(); n++) {
            slider.setCurrentPosition(n, false);
            idle(100);
            assertEquals(apps.get(n).getTitle(), slider.getCurrentSlider().getDescription());
            tapCell(slider, apps.get(n).getTitle());
            assertEquals(STORE + apps.get(n).getPackageId(), nextPage());
        }
    }

    @Test
    public void moreAppsListsAppsOpensStorePageAndClosesOnOutsideTap() {
        StartActivity start = launch();
        tap(start.getWindow().getDecorView(), "More Apps");
        idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = (GridView) dialog.getCustomView().findViewById(R.id.appGrid);
        assertEquals(apps.size(), grid.getAdapter().getCount());
        for (int n = 0; n < apps.size(); n++) {
            tapCell(grid, apps.get(n).getTitle());
            assertEquals(STORE + apps.get(n).getPackageId(), nextPage());
        }
        // Tapping the dialog's outer layout counts as a tap outside and dismisses it.
        assertTrue(dialog.getCustomView().findViewById(R.id.dialog_layout).performClick());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsOfflineShowsToastAndNoDialog() {
        // A network that is there but not connected counts as offline.
        goOffline(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        StartActivity start = launch();
        tap(start.getWindow().getDecorView(), "More Apps");
        assertEquals("Sorry,check your connection  !", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The app cards are empty offline: a tap opens nothing.
        assertTrue(start.findViewById(R.id.addClick1).performClick());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rateMoreAndShareOpenStoreDeveloperPageAndChooser() {
        StartActivity start = launch();
        View root = start.getWindow().getDecorView();
        tap(root, "Rate");
        assertEquals(STORE + app.getPackageName(), nextPage());
        // With the manufacturer changed, Rate switches to the amzn: link for the same package.
        ShadowBuild.setManufacturer("Amazon");
        tap(root, "Rate");
        assertEquals("amzn://apps/android?p=" + app.getPackageName(), nextPage());

        tap(root, "More");
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", nextPage());

        tap(root, "Share");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser that wraps an ACTION_SEND intent whose text is a space followed
        // by the web link to this app.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(" " + WEB + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storePagesFallBackToTheWebWhereNoStoreAppResolves() {
        // Only an https handler exists, so with activity checking on, each market: link would fail
        // and the cards, slider, grid and Rate all fall back to WEB.
        install("org.example.browser", "https");
        shadowOf(app).checkActivities(true);
        StartActivity start = launch();
        assertTrue(start.findViewById(R.id.addClick3).performClick());
        assertEquals(WEB + apps.get(2).getPackageId(), nextPage());

        SliderLayout slider = (SliderLayout) start.findViewById(R.id.slider);
        slider.stopAutoCycle();
        slider.setCurrentPosition(4, false);
        idle(100);
        tapCell(slider, apps.get(4).getTitle());
        assertEquals(WEB + apps.get(4).getPackageId(), nextPage());

        tap(start.getWindow().getDecorView(), "More Apps");
        idle(100);
        tapCell(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView(), apps.get(5).getTitle());
        assertEquals(WEB + apps.get(5).getPackageId(), nextPage());

        tap(start.getWindow().getDecorView(), "Rate");
        assertEquals(WEB + app.getPackageName(), nextPage());

        // With a store app the store page opens.
        install("org.example.store", "market");
        assertTrue(start.findViewById(R.id.addClick3).performClick());
        assertEquals(STORE + apps.get(2).getPackageId(), nextPage());
    }

    @Test
    public void backOnlineShowsExitDialogWhoseCancelClosesAndExitQuits() {
        StartActivity start = launch();
        back(start);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The activity keeps its exit dialog in the dialog field, which the test uses to reach
        // txtExit later.
        assertSame(start.dialog, dialog);
        assertTrue(dialog.isShowing());
        // Online, the dialog has a custom view with a nativeAd slot; Cancel only dismisses it.
        assertNotNull(dialog.getCustomView().findViewById(R.id.nativeAd));
        tap(dialog.getCustomView(), "Cancel");
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        back(start);
        final View exit = start.dialog.getCustomView().findViewById(R.id.txtExit);
        assertQuits(start, exit::performClick);
    }

    @Test
    public void backOfflineShowsPlainDialogWhoseButtonsQuit() {
        // Set before each launch; every loop pass launches a fresh activity, because quitting
        // finishes the one before.
        goOffline(null);
        for (DialogAction button : new DialogAction[] {DialogAction.POSITIVE, DialogAction.NEGATIVE}) {
            StartActivity start = launch();
            back(start);
            final MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Offline, the dialog has no custom view, just a title, message and two action
            // buttons, and either button quits.
            assertNull(dialog.getCustomView());
            assertEquals(start.getString(R.string.app_name), dialog.getTitleView().getText().toString());
            assertEquals("Are you sure to dailog_exit ?", dialog.getContentView().getText().toString());
            assertEquals(button == DialogAction.POSITIVE ? "Exit" : "Cancel",
                    dialog.getActionButton(button).getText().toString());
            assertQuits(start, () -> dialog.getActionButton(button).performClick());
        }
    }
}

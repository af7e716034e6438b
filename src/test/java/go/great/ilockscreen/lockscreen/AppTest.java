package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Shared steps of the tests: the app is started from its launcher intent and each screen is opened
 * from the intent the previous one started, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void runTasksInline() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTask work runs where execute() is called; its result still comes through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs posted work and animations on the main thread for the given time. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app as a launcher does and returns the splash screen. */
    protected SplashActivity launchSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        return (SplashActivity) open(launch);
    }

    /** Launcher, splash, then the start screen. */
    protected StartActivity launch() {
        SplashActivity splash = launchSplash();
        idle(5000);
        return follow(splash, StartActivity.class);
    }

    /**
     * Launcher, splash, start screen, then Start: the home screen, with the screens it asked
     * for on its first start (permissions, overlay settings) left unopened.
     */
    protected Activity_Home openHome() {
        StartActivity start = launch();
        tap(start.getWindow().getDecorView(), "Start");
        Activity_Home home = follow(start, Activity_Home.class);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
        return home;
    }

    /** Opens the screen that {@code from} started last, checking that it is of the given class. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return expected.cast(open(next));
    }

    /** Clicks the view that shows the given text, as a person taps a labelled control. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view reads " + text, view);
        assertTrue(text + " does nothing", view.performClick());
    }

    /** The view that shows the given text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Checks that each label shows whole on one line, inside its view and on the screen. */
    protected static void assertShownWhole(View root, String... labels) {
        Rect shown = new Rect();
        for (String label : labels) {
            TextView view = (TextView) find(root, label);
            assertNotNull("no view reads " + label, view);
            assertEquals(label + " breaks", 1, view.getLayout().getLineCount());
            assertTrue(label + " is cut", view.getLayout().getLineWidth(0)
                    <= view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight());
            assertTrue(label + " is off the screen", view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth());
        }
    }

    /** Builds, creates, starts and resumes the activity that the intent names. */
    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

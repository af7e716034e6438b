package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.LockScreenActivity;
import unnamed.LockScreenService;
import unnamed.LockScreenService2;

/**
 * Shared steps of the lock-screen tests: Enable on Home, the screen going off, and the lock screen
 * that this brings up.
 */
public abstract class LockTest extends AppTest {

    protected Activity_Home home;
    protected ServiceController<LockScreenService> lockService;
    protected LockScreenActivity lockActivity;
    protected LockScreenService2 lockWindow;
    protected View window;

    /** Opens Home, turns Enable on and runs the LockScreenService that this starts. */
    protected void enableLock() {
        home = openHome();
        while (shadowOf(app).getNextStoppedService() != null) {
            // Home's first start stops the service it has not started: dropped
        }
        home.findViewById(R.id.enableSwitch).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("Enable started no service", started);
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
        lockService = Robolectric.buildService(LockScreenService.class, started).create().startCommand(0, 1);
    }

    /** Sends screen off and returns the activity it started, or null when none. */
    protected LockScreenActivity screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(LockScreenActivity.class.getName(), next.getComponent().getClassName());
        return (LockScreenActivity) open(next);
    }

    /**
     * From the app's start: Enable on Home, screen off, LockScreenActivity, then LockScreenService2
     * with its window laid out.
     */
    protected LockScreenService2 lockScreen() {
        enableLock();
        return showLock();
    }

    /** Screen off with the lock enabled: LockScreenActivity, then LockScreenService2's window. */
    protected LockScreenService2 showLock() {
        lockActivity = screenOff();
        assertNotNull("screen off brought up nothing", lockActivity);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the lock screen started no window service", started);
        assertEquals(LockScreenService2.class.getName(), started.getComponent().getClassName());
        lockWindow = Robolectric.buildService(LockScreenService2.class, started).create().startCommand(0, 1).get();
        window = lockWindow.viewPager.getRootView();
        assertTrue("the lock window was not added", windows().contains(window));
        idle(100);
        return lockWindow;
    }

    /** The views LockScreenService2 has added to the window manager. */
    protected List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    protected ViewPager pager() {
        return lockWindow.viewPager;
    }

    /** Clicks a control of Home by its id, as a person flips that switch. */
    protected void homeSwitch(int id) {
        home.findViewById(id).performClick();
    }

    /** Saves a preference as the screen that owns it would. */
    protected void pref(String key, String value) {
        app.getSharedPreferences("pref", 0).edit().putString(key, value).commit();
    }

    protected static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The media players created from now on, each able to play a minute. */
    protected static List<MediaPlayer> players() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }
}

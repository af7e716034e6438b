package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Launcher → splash → start screen → home. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    private static File lockscreenFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), "lockscreen/" + name);
    }

    @Test
    public void firstLaunchPreparesThemesThenOpensStartScreenOnce() throws Exception {
        assertFalse(lockscreenFile("theme_1.jpg").exists());
        SplashActivity splash = launchSplash();
        idle(5000);
        // SplashLoadTask copied every theme picture the lock screen reads.
        for (int n = 1; n <= 36; n++) {
            assertTrue("theme_" + n, lockscreenFile("theme_" + n + ".jpg").exists());
        }
        assertTrue(splash.isFinishing());
        StartActivity start = follow(splash, StartActivity.class);
        assertNull("StartActivity opened twice", shadowOf(app).getNextStartedActivity());

        // The start screen as a picture, for a person to look at.
        View root = start.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Start opens Home whether or not the interstitial loaded (its stand-in never does).
        tap(start.getWindow().getDecorView(), "Start");
        follow(start, Activity_Home.class);
    }

    @Test
    public void preparedLockScreenOpensStartScreenEarlyAndOnlyOnce() {
        launch();
        // A second launch finds the pictures in place: StartActivity opens from the task, not twice.
        SplashActivity splash = launchSplash();
        follow(splash, StartActivity.class);
        idle(5000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

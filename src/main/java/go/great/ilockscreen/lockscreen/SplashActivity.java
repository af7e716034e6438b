package go.great.ilockscreen.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.SplashCallback;
import unnamed.SplashLoadTask;
import unnamed.SplashStartRunnable;

/**
 * Launcher screen. A SplashView spins while SplashLoadTask puts the theme pictures in place for
 * the lock screen; then the view plays its closing phases and the app goes on to StartActivity.
 */
public class SplashActivity extends Activity {

    private SplashView splashView;

    /**
     * Set when StartActivity has been opened; SplashLoadTask opens it early when the pictures
     * are already in place.
     */
    private boolean mainStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashView = new SplashView(this);
        // The view reports its closing phases here; only their end matters.
        splashView.setSplashCallback(new SplashCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float amount) {
            }

            /**
             * StartActivity opens unless SplashLoadTask opened it already, and the splash goes.
             */
            @Override
            public void onEnd() {
                if (!mainStarted) {
                    startMainActivity();
                }
                finish();
            }
        });
        setContentView(splashView);

        new SplashLoadTask(this).execute();
    }

    /**
     * theme_1.jpg is the picture the lock screen shows until a theme is picked.
     */
    public static boolean isLockScreenPrepared(SplashActivity activity) {
        return Activity_Home.hasLockscreenFile("theme_1.jpg");
    }

    public static void prepareLockScreen(SplashActivity activity) {
        Activity_Home.copyAssetsToStorage(activity);
    }

    public void startMainActivity() {
        mainStarted = true;
        startActivity(new Intent(this, StartActivity.class));
    }

    public void onLoadingFinished() {
        splashView.post(new SplashStartRunnable(splashView));
    }
}

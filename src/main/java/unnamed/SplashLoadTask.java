/*
 * Runs the splash activity's preparation off the main thread. If the lock screen is already
 * prepared, it starts the main activity; otherwise it prepares the lock screen. In either case,
 * onLoadingFinished is then called on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import go.great.ilockscreen.lockscreen.SplashActivity;

/**
 * Background task of the splash screen
 * <p>
 * Works on behalf of {@link SplashActivity}
 */
public class SplashLoadTask extends AsyncTask<String,Integer,String> {

    final SplashActivity activity;

    public SplashLoadTask(SplashActivity activity){

        super();

        this.activity = activity;
    }

    @Override
    protected void onPreExecute() { 
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        return prepareInBackground(params);
    }

    @Override
    protected void onPostExecute(String prepareLockScreenMessage) {

        onPrepareDone(prepareLockScreenMessage);
    }

    protected String prepareInBackground(String... params){

		if (SplashActivity.isLockScreenPrepared(this.activity)){

            this.activity.startMainActivity();
		}
		else {
            SplashActivity.prepareLockScreen(this.activity);
		}

        // The returned message is always null, and onPrepareDone does not read it.
        return null;
    }

    protected void onPrepareDone(String message) {

        this.activity.onLoadingFinished();
    }

}

/*
 * Hosts the full-screen lock screen. When the stored "Enable" preference is "Yes", it records
 * itself as the shared instance, hides the navigation bar, raises its window type, inflates a
 * transparent root layout and starts LockScreenService2; otherwise it finishes at once. It plays a
 * random track from the device's audio library through one static MediaPlayer. It also opens the
 * camera, a timer or the calculator for a result. Before each launch it hides the service overlay,
 * sets launchingExternal and gives the home key watcher a callback that restores the overlay.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import go.great.ilockscreen.lockscreen.Layout_Activity_Passcode;

import java.util.ArrayList;
import java.util.Random;

public class LockScreenActivity extends Activity {

    /**
     * Set only by an enabled onCreate, so getInstance returns null until one has run.
     */
    private static LockScreenActivity instance;

    public static LockScreenHandler handler = null;
    /**
     * Filled once from the media store by playRandomAudio. Because the list is static, later calls
     * and later instances reuse it without querying again.
     */
    public static ArrayList audioPaths = new ArrayList();
    public static ArrayList savedPaths = new ArrayList();

    /**
     * Set to true by each launch method and reset by the ActionCallback implementations. It is
     * static so those callbacks can reset it without holding a reference.
     */
    public static boolean launchingExternal = false;
    public RelativeLayout rootLayout = null;
    HomeKeyWatcher homeKeyWatcher;
    /**
     * The media store row inserted by the latest launch method, passed to the launched activity as
     * EXTRA_OUTPUT. Each launch overwrites it.
     */
    private Uri outputUri;
    /**
     * Static, so every instance shares one player. It is null until a track has been prepared, and
     * again after a track fails to prepare.
     */
    public static MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("open", "Lockscreen");
        // getPreference falls back to "0" for a missing key, so the activity finishes here when no
        // "Enable" entry has been stored.
        if (getPreference("Enable").equalsIgnoreCase("Yes")) {

            LockScreenActivity.instance = this;

            LockScreenActivity.handler = new LockScreenHandler(this);
            // The watcher receives the instance assigned just above. The launch methods later
            // register it and set its callback.
            homeKeyWatcher = new HomeKeyWatcher(LockScreenActivity.instance);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // TYPE_SYSTEM_ERROR places this window in a system layer above ordinary application
            // windows.
            this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
            // The SSID is only logged and is not stored anywhere.
            Log.e("wifissid", this.getWifiSsid(LockScreenActivity.instance));
            this.initLockScreenUi();
            this.startBackgroundService();
        } else {
            finish();
        }

    }

    /**
     * Reads the private "pref" file. A missing key comes back as "0", never null, so callers can
     * call string methods on the result directly.
     */
    private String getPreference(String key) {
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        return pref.getString(key, "0");
    }

    /**
     * Returns whatever WifiInfo.getSSID reports for the current connection, with no formatting or
     * null handling added.
     */
    public String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getSSID();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        return super.dispatchTouchEvent(me);
    }

    public static LockScreenActivity getInstance() {
        return LockScreenActivity.instance;
    }

    /**
     * Inflates lock_screen and sets the root's alpha to 0, so the layout stays in the view tree
     * but draws nothing.
     */
    private void initLockScreenUi() {

        LockScreenActivity.this.setContentView(R.layout.lock_screen);

        Log.e("in", "initLockScreenUi");

        rootLayout = (RelativeLayout) findViewById(R.id.activity_root);

        rootLayout.setAlpha(0.0f);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w("msg ", "hello");

    }

    /**
     * Uses an explicit intent for LockScreenService2. Starting a service that is already running
     * only delivers another start command to it.
     */
    private void startBackgroundService() {

        Log.i("redirect to", "bgservice");

        startService(new Intent(getApplicationContext(), LockScreenService2.class));

    }

    /**
     * Has no body. LockScreenHandler calls it on construction and on every message, and onDestroy
     * calls it as well.
     */
    final void refreshLockState() {
    }

    /**
     * With no player yet, this does nothing. Exceptions from isPlaying or pause are swallowed.
     */
    public void pauseMusic() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * With no player yet, this picks a random track, and playRandomAudio creates the player once a
     * track is prepared. Later calls resume the existing player.
     */
    public void playMusic() {
        if (mediaPlayer == null) {
            playRandomAudio();
        } else {
            mediaPlayer.start();
        }
    }


    /**
     * Loads the library once: while audioPaths is empty, it queries every external audio row
     * ordered by _ID and adds each DATA path. It then picks a random entry and plays it on a new
     * player. A failed query is printed, and the list keeps the paths added so far; the query runs
     * again on a later call only if the list stayed empty.
     */
    public void playRandomAudio() {
        if (audioPaths.size() == 0) {
            Cursor cursor = null;
            try {
                cursor = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media._ID);
                System.out.println("Cursor count is " + cursor.getCount());
                // The count check keeps the loop off an empty cursor. The moveToNext before the do
                // loop positions the cursor on the first row.
                if (cursor.getCount() != 0) {
                    cursor.moveToNext();
                    do {

                        // Get all the values
                        String duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        String filenameWithExt = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                        // DATE_ADDED is read as an int and widened to a double, and is used only
                        // for logging.
                        double file_date = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));

                        System.out.println("Name:" + filenameWithExt);
                        System.out.println("data " + path);
                        System.out.println("time " + file_date);
                        System.out.println("time " + duration);

                        Log.w("Name", filenameWithExt + "");
                        Log.w("data", path + "");
                        Log.w("time", file_date + "");
                        Log.w("time", duration + "");

                        // Concatenating with "" turns a null DATA value into the string "null"
                        // instead of storing null.
                        audioPaths.add("" + path);

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Nothing to play when no audio files were found
        if (audioPaths.size() == 0) {
            return;
        }

        // A used player, playing or paused, is released and replaced, because setDataSource only
        // works on a fresh, idle player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        // nextInt(size) returns a value from 0 to size-1; for three paths that is 0, 1 or 2. Any
        // found track can be picked, including the one just played.
        int index = new Random().nextInt(audioPaths.size());


        Log.w("msg ", (String) audioPaths.get(index) + "");
        try {
            mediaPlayer.setDataSource((String) audioPaths.get(index));
            // prepare is synchronous, so the file is ready before start runs. A file that cannot
            // be opened throws here, and the catch handles it.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A track that can't be prepared leaves no player, so the next play picks a track again.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshLockState();
    }


    /**
     * Registers the home key watcher with a CameraCaptureCallback, hides the service overlay and
     * inserts an image row titled temp.jpg. It then asks the capture activity to write into that
     * row, using request code 200. If no activity accepts the intent, nothing starts, and the
     * overlay stays hidden with launchingExternal true until a callback resets them.
     */
    public void launchCamera() {
        homeKeyWatcher.register();
        homeKeyWatcher.setCallback(new CameraCaptureCallback(this));

        try {
            launchingExternal = true;
            LockScreenService2.getInstance().setVisible(false);

            ContentValues values = new ContentValues();

            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");

            outputUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent camIntent = new Intent("android.media.action.IMAGE_CAPTURE");

            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

            // resolveActivity returns null when no installed activity accepts the intent, so
            // startActivityForResult is reached only when a target exists.
            if (camIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(camIntent, 200);

            }

        } catch (Exception e) {
            Log.e("", "", e);
            e.printStackTrace();
        }

    }

    /**
     * Follows the same steps as launchCamera, but with a TimerCallback and the SET_TIMER action;
     * the image row inserted here has no title.
     */
    public void launchTimer() {
        homeKeyWatcher.register();
        homeKeyWatcher.setCallback(new TimerCallback(this));

        try {
            launchingExternal = true;
            LockScreenService2.getInstance().setVisible(false);

            ContentValues values = new ContentValues();

            outputUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent camIntent = new Intent("android.intent.action.SET_TIMER");

            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

            if (camIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(camIntent, 200);

            }

        } catch (Exception e) {
            Log.e("", "", e);
            e.printStackTrace();
        }

    }

    /**
     * Follows the same steps as launchCamera, but the intent names the calculator's package and
     * class explicitly, so it resolves only where that exact component is installed.
     */
    public void launchCalculator() {
        homeKeyWatcher.register();
        homeKeyWatcher.setCallback(new CalculatorCallback(this));

        try {
            launchingExternal = true;
            LockScreenService2.getInstance().setVisible(false);

            ContentValues values = new ContentValues();

            values.put(MediaStore.Images.Media.TITLE, "temp.jpg");

            outputUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent camIntent = new Intent("android.intent.action.VIEW");
            camIntent.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");

            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

            if (camIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(camIntent, 200);

            }

        } catch (Exception e) {
            Log.e("", "", e);
            e.printStackTrace();
        }

    }

    /**
     * Runs for any request code, including 200 from all three launch methods. It restores passcode
     * focus and the overlay but leaves launchingExternal unchanged; the ActionCallback
     * implementations reset that flag. The try block keeps an exception from either singleton call
     * from escaping.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            Log.w("msg ", "hello");
            Layout_Activity_Passcode.getInstance().passcodeDot1.requestFocus();

            LockScreenService2.getInstance().setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        Log.w("msg ", "hello");
    }

}

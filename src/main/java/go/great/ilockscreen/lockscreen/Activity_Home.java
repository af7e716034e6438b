/*
 * Runs the app's home settings screen: it loads a banner and an interstitial ad, walks the user
 * through runtime permissions and the overlay and write-settings screens, and copies bundled JPEG
 * assets to external storage. On creation it reads the "pref" SharedPreferences to set each
 * switch, start or stop LockScreenService and prepare a default background once. The toggle
 * handlers each flip a boolean field that mirrors a stored "Yes"/"No" value, save the new value
 * and set the matching switch. The permission flow is a chain: the overlay screen returns to
 * onActivityResult, which opens the write-settings screen, which returns and triggers the runtime
 * permission request. App Indexing is started in onStart and ended in onStop with the client built
 * at the end of onCreate.
 */
package go.great.ilockscreen.lockscreen;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.BaseActivity;
import unnamed.ImageUtils;
import unnamed.LockScreenService;

public class Activity_Home extends BaseActivity {


    /**
     * Switches are set from stored preferences in onCreate and re-set by each toggle handler, so
     * what they show matches the saved value.
     */
    SwitchButton hoursSwitch, soundSwitch, vibrationSwitch, enableSwitch;
    TextView passcodeText;

    /**
     * Each flag mirrors one stored preference and is what the toggle handlers read, so onCreate
     * must set it before any handler runs; soundOn, vibrationOn and use24Hour stay false unless
     * onCreate finds "Yes".
     */
    boolean use24Hour, serviceStopped, vibrationOn, soundOn;

    /**
     * Request code passed with the overlay settings screen and matched in onActivityResult.
     */
    public static int overlayRequestCode = 1234;
    /**
     * Request code for the write-settings screen; it must differ from overlayRequestCode so
     * onActivityResult can tell the two screens apart.
     */
    public static int writeSettingsRequestCode = 256;

    /**
     * Created in onCreate from the click sound; MediaPlayer.create returns null when it cannot
     * build a player, hence the null checks before use.
     */
    MediaPlayer mp;

    private AdView adView;

    /**
     * Built by loadInterstitial in onCreate; onResume and goBack call isLoaded on it, which relies
     * on onCreate having run first.
     */
    private InterstitialAd interstitial;

    /**
     * Replaces the interstitial field with a fresh ad each call, so onResume can call it again
     * when the earlier ad has not loaded.
     */
    private void loadInterstitial() {

        // Create an ad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_ad_unit_id));


        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Reloads when the current ad is not ready, for example after it failed to load.
        if (!interstitial.isLoaded()) {
            loadInterstitial();
        }
    }

    @Override
    protected void onDestroy() {
        // The click sound's player is released with the screen.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }


    /**
     * resultCode is ignored; each branch checks the real permission state through Settings, so a
     * grant made on the screen counts even if the screen reports cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == overlayRequestCode) {
            // Overlay granted and write settings already granted goes straight to the runtime
            // request; otherwise the write-settings screen opens next and its result comes back
            // with writeSettingsRequestCode.
            if (Settings.canDrawOverlays(this)) {
                if (Settings.System.canWrite(this)) {


                    requestPermissions();

                } else {
                    requestWriteSettings();
                }
            } else {
                // Opens the overlay screen again, which returns with overlayRequestCode, so this
                // branch repeats until the permission is granted.
                requestOverlayPermission();
                Toast.makeText(this, "Please grant permission to use this Application.", Toast.LENGTH_LONG).show();
            }

            // Runs on every return from the overlay screen, granted or not; the copy itself is
            // skipped once the lockscreen folder exists.
            copyAssetsToStorage(this);
        }
        // A separate if rather than else-if, but the two request codes differ, so only one branch
        // runs per result.
        if (requestCode == writeSettingsRequestCode) {
            if (Settings.System.canWrite(this)) {


                requestPermissions();

            } else {
                Toast.makeText(this, "If settings is already enable,Switch it to disable then enable.", Toast.LENGTH_LONG).show();
                // Reopens the write-settings screen, so this branch repeats until the setting is
                // granted.
                requestWriteSettings();
            }

            copyAssetsToStorage(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing below API 23 or when overlay drawing is already allowed; otherwise the result
     * arrives in onActivityResult under overlayRequestCode.
     */
    @TargetApi(23)
    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT > 22) {
            if (!Settings.canDrawOverlays(this)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), overlayRequestCode);
            }
        }
    }

    /**
     * Uses request code 1, the same code as the request in onCreate.
     */
    @TargetApi(23)
    private void requestPermissions() {

        ActivityCompat.requestPermissions(Activity_Home.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.DISABLE_KEYGUARD, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WAKE_LOCK,
        }, 1);

    }

    @TargetApi(23)
    private void requestWriteSettings() {
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + getPackageName())), writeSettingsRequestCode);
    }

    /**
     * Order matters: ads and permission screens start first, then views are looked up before the
     * preference checks set them, and the App Indexing client is built last for onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        loadInterstitial();
        // Lookup your {@link AdView}
        adView = (AdView) findViewById(R.id.adView);

        // Create and load ad request for this {@link AdView}
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // On API 23 and up the asset copy waits for the overlay screen to return; when overlay
        // drawing is already allowed no screen opens and this method copies nothing on that path.
        // Below API 23 it copies at once.
        if (Build.VERSION.SDK_INT > 22) {
            ActivityCompat.requestPermissions(Activity_Home.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_SETTINGS}, 1);

            requestOverlayPermission();
            Log.w("msg", "lolipop up");
        } else {
            Log.w("msg", "lolipop not  up");
            copyAssetsToStorage(this);
        }
        enableSwitch = (SwitchButton) findViewById(R.id.enableSwitch);

        hoursSwitch = (SwitchButton) findViewById(R.id.hoursSwitch);
        soundSwitch = (SwitchButton) findViewById(R.id.soundSwitch);
        vibrationSwitch = (SwitchButton) findViewById(R.id.vibrationSwitch);
        passcodeText = (TextView) findViewById(R.id.passcodeText);


        mp = MediaPlayer.create(this, R.raw.click);


        // getPref returns "0" for a missing key, so on first launch this reads as disabled and
        // stops the service.
        if (getPref("Enable").equalsIgnoreCase("Yes")) {
            Log.e("service", "started");
            startLockService();
            serviceStopped = false;
            enableSwitch.setChecked(true);
        } else {
            Log.e("service", "stopped");
            stopLockService();
            serviceStopped = true;
            enableSwitch.setChecked(false);
        }


        // "0" means the key was never saved, so a first launch turns sound on and stores "Yes":
        // unset gives "0", the test passes, "Yes" is written and soundOn becomes true.
        if (getPref("Sound").equalsIgnoreCase("Yes") || getPref("Sound").equalsIgnoreCase("0")) {
            savePref("Sound", "Yes");
            soundOn = true;
            soundSwitch.setChecked(true);
        } else {
            savePref("Sound", "No");
            soundSwitch.setChecked(false);
        }

        if (getPref("SetPasscode").equalsIgnoreCase("Yes")) {
            passcodeText.setText("Change Passcode");
        } else passcodeText.setText("Set Passcode");


        // Unlike sound, vibration and 24-hour time default to off, because "0" is not "Yes".
        if (getPref("Vibration").equalsIgnoreCase("Yes")) {
            vibrationOn = true;
            vibrationSwitch.setChecked(true);
        } else vibrationSwitch.setChecked(false);

        if (getPref("Hours").equalsIgnoreCase("Yes")) {
            use24Hour = true;
            hoursSwitch.setChecked(true);
        } else hoursSwitch.setChecked(false);


        int version = Build.VERSION.SDK_INT;
        Log.e("version", version + "");


        // Builds the default background from theme_1.jpg in the lockscreen folder until the
        // "wallpaper" preference reads "Changed"; the "default" flag limits scaling to the first
        // pass, so later launches save the decoded file unscaled.
        if (!getPref("wallpaper").equalsIgnoreCase("Changed")) {
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "lockscreen" + File.separator + "theme_1" + ".jpg");
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                background = BitmapFactory.decodeFile(file.toString(), options);
                // API 17 and below scale with the fixed argument 40; newer versions scale using
                // the application context.
                if (version <= 17) {
                    if (!getPref("default").equalsIgnoreCase("created")) {
                        background = ImageUtils.scaleBitmap(background, 40);
                        savePref("default", "created");

                    }
                } else {
                    if (!getPref("default").equalsIgnoreCase("created")) {
                        background = ImageUtils.scaleBitmap(getApplicationContext(), background);
                        savePref("default", "created");

                    }

                }
                // Overwrites background.jpg on every launch that reaches this point.
                saveBackground(background);
            } else {
                Log.w("file ", "not exist");
            }

        }

        // Client for the App Indexing API.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    /**
     * Holds the last bitmap decoded in onCreate and passed to saveBackground.
     */
    Bitmap background = null;


    /**
     * Copies root assets whose names contain ".jpg" into the lockscreen folder, and only when that
     * folder does not exist yet. If listing fails, files stays null and the folder is still
     * created, so later calls skip the copy. SplashActivity calls it too, before Home opens.
     */
    static void copyAssetsToStorage(Context context) {

        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }

        OutputStream out = null;
        InputStream in = null;

        // The folder's existence is the only marker that the copy has run, so everything below
        // happens at most once per folder.
        File mkDir = new File(Environment.getExternalStorageDirectory(), "lockscreen");
        if (!mkDir.exists()) {
            mkDir.mkdirs();

            if (files != null) {
                for (String filename : files) {

                    try {
                        // contains, not endsWith, so any name with ".jpg" anywhere in it is
                        // copied.
                        if (filename.contains(".jpg")) {
                            in = assetManager.open(filename);
                            File outFile = new File(Environment.getExternalStorageDirectory() + "/lockscreen/", filename);
                            out = new FileOutputStream(outFile);
                            copyStream(in, out);
                        }
                    } catch (IOException e) {
                        Log.e("tag", "Failed to copy asset file: " + filename, e);
                    } finally {

                        // Each stream is closed and reset to null, so a later file's finally block
                        // never closes a stream from an earlier file.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                // NOOP
                            }
                            in = null;
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                // NOOP
                            }
                            out = null;
                        }
                    }
                }
            }


        }

    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream; it closes neither stream,
     * leaving that to the caller.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {

        byte[] buffer = new byte[1024];

        int read;
        while ((read = in.read(buffer)) != -1) {

            out.write(buffer, 0, read);
        }
    }

    /**
     * Trims the name, then checks for it in the same lockscreen folder that copyAssetsToStorage
     * fills.
     */
    public static boolean hasLockscreenFile(String filename) {
        File outFile = new File(Environment.getExternalStorageDirectory() + "/lockscreen/", filename.trim());
        if (outFile.exists()) {
            return true;
        } else return false;
    }


    /**
     * Writes background as a JPEG at quality 100 to background.jpg in the hidden .LockScreen7
     * folder. Each call replaces the file, because FileOutputStream truncates it. ThemeGridAdapter
     * calls it with the picked theme.
     */
    public static void saveBackground(Bitmap background) {
        // The leading dot in the folder name hides it from a plain directory listing.
        File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ".LockScreen7");
        if (!sd.exists()) {
            sd.mkdirs();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Compresses into memory first, so the file is opened only when the JPEG bytes are ready.
        background.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ".LockScreen7/" + "background" + ".jpg");
            // createNewFile returns false when the file exists; the FileOutputStream below creates
            // or truncates it either way, and try-with-resources closes it.
            file.createNewFile();

            try (FileOutputStream os = new FileOutputStream(file)) {
                os.write(stream.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Flips the service state from serviceStopped, not from the switch, then saves "Enable" and
     * sets the switch to match.
     */
    public void setEnableDisable(View view) {
        if (serviceStopped) {
            Log.e("service", "started");
            savePref("Enable", "Yes");
            startLockService();
            serviceStopped = false;
            enableSwitch.setChecked(true);
        } else {
            Log.e("service", "stopped");
            savePref("Enable", "No");
            stopLockService();
            serviceStopped = true;
            enableSwitch.setChecked(false);
        }
    }

    public void setTheme(View view) {

        Intent in = new Intent(this, Activity_Select_Theme.class);
        startActivity(in);
    }

    /**
     * The type extra picks Activity_SetPass's mode: 2 with a prompt message when a passcode is
     * stored, 0 otherwise.
     */
    public void setPass(View view) {
        if (getPref("SetPasscode").equalsIgnoreCase("Yes")) {

            Intent intent = new Intent(this, Activity_SetPass.class);
            intent.putExtra("type", 2);
            intent.putExtra("message", "Enter Current passcode");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, Activity_SetPass.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    /**
     * Opens Activity_SetPass with type 1 only when a passcode is stored; otherwise it shows a
     * toast and opens nothing.
     */
    public void removePass(View view) {
        if (getPref("SetPasscode").equalsIgnoreCase("Yes")) {
            Intent intent = new Intent(this, Activity_SetPass.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            Toast.makeText(this, "No Passcode To Remove", 2000).show();

        }
    }

    public void SysLock(View view) {
        startActivity(new Intent(this, DialogForLock.class));
    }

    public void changeAnim(View view) {
        startActivity(new Intent(this, Activity_Animation.class));
    }


    /**
     * "Hours" set to "Yes" selects 24-hour time, as the log tags show; the switch is set from the
     * new flag value.
     */
    public void dateFormate(View view) {
        if (use24Hour) {
            Log.e("hour", "12");
            savePref("Hours", "No");
            use24Hour = false;
        } else {
            Log.e("hour", "24");
            savePref("Hours", "Yes");
            use24Hour = true;
        }
        hoursSwitch.setChecked(use24Hour);
    }

    /**
     * The click plays only when sound is turned on, as a preview.
     */
    public void lockSound(View view) {
        if (soundOn) {
            Log.e("sound", "off");
            savePref("Sound", "No");
            soundOn = false;
        } else {
            Log.e("sound", "on");
            savePref("Sound", "Yes");
            if (mp != null) {
                mp.start();
            }
            soundOn = true;
        }
        soundSwitch.setChecked(soundOn);
    }

    /**
     * Turning vibration on vibrates once as a preview; turning it off does not.
     */
    public void lockVri(View view) {
        if (vibrationOn) {
            Log.e("vibration", "off");
            savePref("Vibration", "No");
            vibrationOn = false;
        } else {
            Log.e("vibration", "on");
            savePref("Vibration", "Yes");
            vibrate();
            vibrationOn = true;
        }
        vibrationSwitch.setChecked(vibrationOn);
    }


    private void savePref(String key, String value) {
        // commit writes synchronously, so the new value is stored before the method returns.
        SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The "0" default is the marker for an unset key that onCreate tests for.
     */
    private String getPref(String key) {
        SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        return preferences.getString(key, "0");
    }

    /**
     * getSystemService on the application context returns the system Vibrator; vibrate takes a
     * duration in milliseconds.
     */
    private void vibrate() {
        Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
// Vibrate for 500 milliseconds
        v.vibrate(500);
    }


    public void stopLockService() {

        Intent in = new Intent(this, LockScreenService.class);
        stopService(in);
    }


    public void startLockService() {

        startService(new Intent(this, LockScreenService.class));
    }


    /**
     * Built at the end of onCreate; onStart and onStop use it, and the lifecycle runs onCreate
     * before either.
     */
    private GoogleApiClient client;

    @Override
    public void onStart() {
        super.onStart();

        // Report this screen to App Indexing.
        client.connect();
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "Activity_Home Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://go.great.ilockscreen.lockscreen/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    /**
     * Ends the same view action started in onStart, then disconnects the client it connected
     * there.
     */
    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "Activity_Home Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://go.great.ilockscreen.lockscreen/http/host/path")
        );
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    /**
     * Shows the interstitial if it has loaded, then closes this screen and opens StartActivity.
     */
    public void goBack(View view) {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
        startActivity(new Intent(this,StartActivity.class));
    }
}

/*
 * Runs the custom lock screen as a full-screen system overlay window. onCreate turns off the
 * system keyguard, builds window parameters, inflates the layout and adds it to the window
 * manager. It then binds the view fields and configures the two-page ViewPager, the background
 * images from shared preferences and the battery and Wi-Fi receivers; each step depends on the one
 * before. While the window is up, receivers and the phone-state listener write into the view
 * fields. hideLockScreen removes the window and stops the service, and onDestroy then unregisters
 * listeners and restores the keyguard.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

import java.io.File;

/**
 * This service shows the main lock screen view in a system window.
 */
public class LockScreenService2 extends Service{


	private WindowManager.LayoutParams layoutParams;
	/**
	 * Set to this service in onCreate and used for system services, settings lookups and battery
	 * receiver registration.
	 */
	private static Context appContext = null;
	private static LockState lockState = null;
	/**
	 * Set in onCreate and cleared by hideLockScreen, so getInstance returns null outside that
	 * span.
	 */
	private static LockScreenService2 instance;
	private TelephonyManager telephonyManager;
	private final int unusedLimit = 50;
	boolean airplaneMode;
	/**
	 * Loaded in setupView and applied by the battery and signal listeners to their text, so those
	 * listeners depend on setupView having run.
	 */
	Typeface typeface;
	/**
	 * Created with the instance, registered at the end of setupView, and unregistered and nulled
	 * in onDestroy.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	/**
	 * Latest start id, passed to stopSelf in hideLockScreen.
	 */
	private int startId;
	private KeyguardManager.KeyguardLock keyguardLock;
	PasscodePagerAdapter pagerAdapter;
	Vibrator vibrator;
	private final PhoneStateListener signalListener = new SignalStrengthListener(this);
	private BroadcastReceiver wifiScanReceiver = new WifiSignalReceiver(this);
	/**
	 * These view fields are filled by bindViews after the window is added and stay null before
	 * that.
	 */
	TextView batteryText;
	ImageView batteryIcon;
	ImageView clockIcon;
	ImageView chargingIcon;
	public TextView networkText;
	public TextView operatorText;
	public ImageView signalIcon;
	ImageView backgroundView;
	ImageView backgroundOverlay;
	public ViewPager viewPager;
	public ImageView airplaneIcon;
	public ImageView bluetoothIcon;
	public ImageView wifiIcon;

	/* used to store reference to system window service */
	private WindowManager windowManager = null;
	/* used to inflate and fill the views */
	private LayoutInflater layoutInflater = null;
	/* used to store references to the whole view */
	private View actualView = null;

	/**
	 * Listens for completed Wi-Fi scan results; setupView calls this once during startup.
	 */
	public void registerWifiReceiver() {
		// unregisterWifiReceiver drops the receiver, so the Wi-Fi toggle turned back on needs a new one.
		if (wifiScanReceiver == null) {
			wifiScanReceiver = new WifiSignalReceiver(this);
		}
		registerReceiver(wifiScanReceiver, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		Log.e("wifi", "registerReceiver");
	}
	
	/**
	 * Unregisters the receiver and drops it, so a repeated call only logs.
	 */
	public void unregisterWifiReceiver() {
		if(wifiScanReceiver!=null){
			unregisterReceiver(wifiScanReceiver);
			wifiScanReceiver=null;
		}
		Log.e("wifi", "unregisterReceiver");
	}

	@Override
	public void onDestroy(){
		Log.e("bgservice","destroyed");
		super.onDestroy();
		// LISTEN_NONE stops every phone-state callback to signalListener.
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
		keyguardLock.reenableKeyguard();
		// An exception from any step in this block is printed and skips the steps after it, and
		// onDestroy still returns normally.
		try{
			if(batteryReceiver!=null){
				unregisterReceiver(batteryReceiver);
				batteryReceiver=null;
			}
			unregisterWifiReceiver();
			if (LockScreenActivity.getInstance() != null) {
				LockScreenActivity.getInstance().finish();
				Log.e("LockScreen","finish");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Subscribes signalListener to seven phone-state events, among them signal strength and
	 * service state.
	 */
	final void startSignalListening() {
	    Log.i("startSignalLevelListener", "<<------- START ------- >>");
		telephonyManager.listen(signalListener,
				PhoneStateListener.LISTEN_SERVICE_STATE
				| PhoneStateListener.LISTEN_SIGNAL_STRENGTH
				| PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR
				| PhoneStateListener.LISTEN_CELL_LOCATION
				| PhoneStateListener.LISTEN_CALL_STATE
				| PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
				| PhoneStateListener.LISTEN_DATA_ACTIVITY);
		Log.i("startSignalLevelListener", "<<------- END ------- >>");
    }

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("bgservice","started");
		KeyguardManager keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
		keyguardLock = keyguardManager.newKeyguardLock(KEYGUARD_SERVICE);
		// The system keyguard is turned off so this overlay is the only lock screen; onDestroy
		// turns it back on.
		keyguardLock.disableKeyguard();
		telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		// From here on, getInstance returns this service.
		appContext = this;
		instance = this;
		vibrator = (Vibrator) appContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		
        if (windowManager!= null) {
        	if (actualView != null) {
            	windowManager.removeView(actualView);
			}
        	
            windowManager = null;
            layoutParams = null;
            layoutInflater = null;
            actualView = null;
        }
        
		// The order matters: parameters and view must exist before attachView, which does nothing
		// if either is null.
		initWindowState();
		initView();
		attachView();		
	}

	
	private void initWindowState(){
		Log.i("into","initstate");
		if(windowManager==null)
			windowManager = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE);
		
		// A full-screen translucent TYPE_SYSTEM_ERROR window sits above ordinary apps, and
		// SHOW_WHEN_LOCKED with DISMISS_KEYGUARD lets it show over the lock state. Adding such a
		// window needs the system alert window permission. FLAG_NOT_FOCUSABLE keeps key input away
		// from the window while touches still reach it.
		layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                		WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                		WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE),
                PixelFormat.TRANSLUCENT
        );

		// Together with TRANSLUCENT_STATUS, this lets the layout draw behind a see-through status
		// bar.
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
	}

	private void initView() {
		Log.i("into","initview");
		if (layoutInflater == null) {
			layoutInflater = (LayoutInflater) getBaseContext()
					        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		if (actualView == null) {
			// The view is inflated with no parent, so the window's layoutParams set its size, not
			// the layout's root params.
			actualView = layoutInflater
					.inflate(R.layout.lock_window, null);
		}
	}
	
	private void attachView() {
	        // All three must be set; otherwise nothing is added and the view fields stay null.
	        if (windowManager != null && actualView != null  && layoutParams != null) {
	        	Log.i("into","attach");
				// System UI flags go on the view before it is added. The fields are bound next,
				// and only then does setupView run, because it relies on them.
				setFullscreen();
	        	windowManager.addView(actualView, layoutParams);
	        	bindViews();
	        	setupView();
	        } 
	    }
	    
	/**
	 * Ids and field names differ in places: airplaneIcon comes from shortcutsImageView and
	 * bluetoothIcon from statusImageView.
	 */
	private void bindViews(){
		Log.i("into","settinglock");

			viewPager = (ViewPager) actualView.findViewById(R.id.viewPager1);
			batteryText = (TextView) actualView.findViewById(R.id.Battery_TXT);
			operatorText = (TextView) actualView
					.findViewById(R.id.operatorText);
			backgroundView = (ImageView) actualView
					.findViewById(R.id.backgroundImageView);
			backgroundOverlay = (ImageView) actualView
					.findViewById(R.id.backgroundOverlayImageView);
			batteryIcon = (ImageView) actualView.findViewById(R.id.Battery_ICON);
			networkText = (TextView) actualView.findViewById(R.id.NetworkText);
			signalIcon = (ImageView) actualView
					.findViewById(R.id.signalImageView);
			clockIcon = (ImageView) actualView.findViewById(R.id.clockImage);
			airplaneIcon = (ImageView) actualView
					.findViewById(R.id.shortcutsImageView);
			chargingIcon = (ImageView) actualView
					.findViewById(R.id.chargingImageView);
			bluetoothIcon = (ImageView) actualView.findViewById(R.id.statusImageView);
			wifiIcon = (ImageView) actualView.findViewById(R.id.wifiImageView);
	}
	
	/**
	 * NewApi is suppressed for setBackground below, which needs API 16.
	 */
	@SuppressLint("NewApi")
	public void setupView(){
		Log.i("into","setup");
		
			// Page 1 is the unlock page and page 0 the passcode page, so the screen opens on
			// unlock with the passcode one swipe away.
			pagerAdapter = new PasscodePagerAdapter(this);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(1);

			// The typeface must load before the receivers are registered below, because their
			// callbacks apply it to text.
			typeface = Typeface.createFromAsset(getAssets(),
					"HelveticaNeueLTStd-Lt.otf");

			// The setting is read with a default of 0, and only the value 1 counts as airplane
			// mode.
			airplaneMode = Settings.System.getInt(
					appContext.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, 0) == 1;
			
			// In airplane mode networkText is cleared and operatorText is left as it is. Otherwise
			// the carrier name is shown in the custom font.
			if (airplaneMode) {
				// It is!
				networkText.setText("");
			} else {

				// It isn't
				operatorText.setTypeface(typeface);
				operatorText.setText(telephonyManager.getNetworkOperatorName());
			}

		// getPref returns "0" for a missing key, so no transformer is set until Animation is
		// stored. A value matching none of the names also leaves none, and matching ignores case.
		if(getPref("Animation").equalsIgnoreCase("0") || getPref("Animation").equalsIgnoreCase("None")){
		}else{
			if (getPref("Animation").equalsIgnoreCase("Zoom")) {
				viewPager.setPageTransformer(true, new CardPageTransformer(this));
			} else if (getPref("Animation").equalsIgnoreCase("Depth")) {
				viewPager.setPageTransformer(true, new DepthPageTransformer(this));
			} else if (getPref("Animation").equalsIgnoreCase("3D")) {
				viewPager.setPageTransformer(true, new RotatePageTransformer(this));
			} else if (getPref("Animation").equalsIgnoreCase("Scale")) {
				viewPager.setPageTransformer(true, new ZoomPageTransformer(this));
			} else if (getPref("Animation").equalsIgnoreCase("Fade")) {
				viewPager.setPageTransformer(true, new FadePageTransformer(this));
			} else if (getPref("Animation").equalsIgnoreCase("Pivot")) {
				viewPager.setPageTransformer(true, new NoOpPageTransformer(this));
			}
		}

			// With FromGallery set to "True", the saved picture in the .LockScreen7 folder becomes
			// the background. Otherwise a theme file chosen by positionid is used.
			if (getPref("FromGallery").equalsIgnoreCase("True")) {
			    String filePath = Environment.getExternalStorageDirectory()
			                + "/.LockScreen7/LockscreenBackground.jpg";
			        Log.e("filePath", "is "+ filePath);
			        // createFromPath yields null for a missing or undecodable file, which leaves
			        // the image view empty.
			        Drawable d = Drawable.createFromPath(filePath);
			        backgroundView.setImageDrawable(d);

                    // The overlay is applied only when SetPasscode is "Yes" and its file exists.
                    if (getPref("SetPasscode").equalsIgnoreCase("Yes")) {
                        File file = new File(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/.LockScreen7/background.jpg");
                        if (file.exists()) {
                            Drawable darkImage = Drawable.createFromPath(file.toString());
                            backgroundOverlay.setImageDrawable(darkImage);
                        }
                    }

			}else{

			// positionid "0", which is also the default, selects theme_1.jpg. Any other value is
			// trimmed and used as a file name under /lockscreen, so " a.jpg" becomes
			// /lockscreen/a.jpg.
			if (getPref("positionid").equalsIgnoreCase("0")) {
				File file = new File(Environment
						.getExternalStorageDirectory()
						+ "/lockscreen/theme_1.jpg");
				if (file.exists()) {
					Drawable da = Drawable.createFromPath(file
							.getAbsolutePath());

					backgroundView.setBackground(da);

				}

                if (getPref("SetPasscode").equalsIgnoreCase("Yes")) {
                    File file2 = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/.LockScreen7/background.jpg");
                    if (file2.exists()) {
                        Drawable darkImage = Drawable.createFromPath(file2.toString());
                        backgroundOverlay.setImageDrawable(darkImage);
                    }
                }
			} else {
				File file = new File(Environment
						.getExternalStorageDirectory()
						+ "/lockscreen/"
						+ getPref("positionid").trim());
				// In this branch the overlay is applied only when the theme file exists; a missing
				// file is just logged.
				if (file.exists()) {
					Drawable da = Drawable.createFromPath(file
							.getAbsolutePath());

					Log.e("Drawable", "is "+ da);
					backgroundView.setBackground(da);

                    if (getPref("SetPasscode").equalsIgnoreCase("Yes")) {
                        File file2 = new File(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/.LockScreen7/background.jpg");
                        if (file2.exists()) {
                            Drawable darkImage = Drawable.createFromPath(file2.toString());
                            backgroundOverlay.setImageDrawable(darkImage);
                        }
                    }
				}
				else
				{
					Log.w("file not exist-" , file.toString());
				}
			}
			}

			// Receivers are registered last, after the views and typeface exist.
			// ACTION_BATTERY_CHANGED is a sticky broadcast, so BatteryReceiver runs at once with
			// the current state and also starts signal listening.
			this.registerWifiReceiver();
			appContext.registerReceiver(this.batteryReceiver, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));
			viewPager.setOnTouchListener(new ActivityTouchListener(LockScreenService2.this));
			viewPager.setOnPageChangeListener(new
		        PasscodeSwipeListener(LockScreenService2.this));		
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// Binding is refused, so the service runs only through start commands.
		return null;
	}

	public void setFullscreen() {
		try {

			 // API 14 to 18 get plain fullscreen only.
			 if (Build.VERSION.SDK_INT >= 14) {
				actualView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			}

			// On API 19 and above this call replaces the earlier value, because
			// setSystemUiVisibility sets the whole flag set rather than adding to it.
			if (Build.VERSION.SDK_INT >= 19) {
				actualView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
						View.SYSTEM_UI_FLAG_IMMERSIVE |
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
						View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// hideLockScreen stops the service with this id.
		this.startId = startId;
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service
		// until it is started again.
		return START_NOT_STICKY;
	}

	private String getPref(String key) {
		// All settings are strings in the private "pref" file. The "0" default makes a missing key
		// fail every "Yes" and "True" check.
		SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
		return pref.getString(key, "0");
	}

	final void setVisibleSafe(final boolean visible) {
		try {
			actualView.setVisibility( visible ? View.VISIBLE : View.GONE );
		} catch (Exception e) {
			e.printStackTrace();
    	    actualView.setVisibility( View.GONE );
    	}
    }
    
    public void setVisible( final boolean visible ) {
    	if( visible ){
    		actualView.setVisibility( View.VISIBLE );
    	}else{
    		actualView.setVisibility( View.GONE );
    	}
    }

	/**
	 * Null before onCreate and after a successful hideLockScreen.
	 */
	public static LockScreenService2 getInstance() {
		return instance;
	}

	public void clearSystemUi() {
		// SYSTEM_UI_FLAG_VISIBLE is 0, which clears the fullscreen and immersive flags set by
		// setFullscreen.
		actualView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}
	
	public boolean hideLockScreen()
	{
		// The result is true only when a window was actually removed. A second call finds
		// windowManager null and returns false with no side effects.
		boolean flag = false;
		if (this.windowManager!= null && actualView != null) {
		
			if (LockScreenActivity.getInstance() != null) {
				LockScreenActivity.getInstance().finish();
				clearSystemUi();
			}
			
			windowManager.removeView(actualView);
		
			// Clearing the instance, view and window manager right after removal makes later calls
			// to this method do nothing.
			instance = null;
			flag = true;
			actualView = null;
			windowManager = null;
			
			if (backgroundView != null) {
				backgroundView = null;
			}
			if (backgroundOverlay != null) {
				backgroundOverlay = null;
			}

		Layout_Activity_Unlock.getInstance().shimmerAnimator.start(Layout_Activity_Unlock.getInstance().slideHintText);
		
		// stopSelf with the stored id stops the service only if no newer start has arrived.
		// Stopping leads to onDestroy, which unregisters the receivers and the phone-state
		// listener.
		stopSelf(this.startId);

		String value = getPref("Sound");
		
		// The unlock sound plays only when Sound is "Yes". create returns null if no player can be
		// made, and then nothing plays.
		if (value.equalsIgnoreCase("Yes")) {
			MediaPlayer player = MediaPlayer.create(this,
					R.raw.unlock);
			if (player != null) {
				// The player is released once the sound has played.
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				player.start();
			}
		}

		String vibrate = getPref("Vibration");
		if (vibrate.equalsIgnoreCase("Yes")) {
			// A 500 ms vibration plays when Vibration is "Yes".
			vibrator.vibrate(500);
		}
	}
		
		return flag;
	}
}

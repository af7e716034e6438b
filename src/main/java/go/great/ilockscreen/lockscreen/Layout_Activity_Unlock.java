/*
 * Builds the lock screen page as a RelativeLayout. create inflates it against a shared static
 * container, and onFinishInflate binds the child views and loads fonts and an optional background
 * image from external storage. It also fills the clock, date and quick-toggle states from system
 * settings, then hands each control to a listener class that works through the public fields and
 * static accessors. show attaches the page, and release or detachment unregisters the time-tick
 * receiver and recycles the background bitmap. appContext, container and instance are static, so
 * the latest create and the latest inflation apply to every instance, and
 * LockScreenService2.getInstance() must return a service before inflation.
 */
package go.great.ilockscreen.lockscreen;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.TimeTickReceiver;
import unnamed.RotationToggleListener;
import unnamed.SilentModeListener;
import unnamed.AirplaneToggleListener;
import unnamed.MediaNextListener;
import unnamed.MediaShuffleListener;
import unnamed.MediaPlayPauseListener;
import unnamed.CameraLaunchListener;
import unnamed.TimerLaunchListener;
import unnamed.CalculatorLaunchListener;
import unnamed.BrightnessSeekListener;
import unnamed.DrawerScrollListener;
import unnamed.VolumeSeekListener;
import unnamed.DrawerOpenedListener;
import unnamed.DrawerClosedListener;
import unnamed.FlashlightClickListener;
import unnamed.HotspotClickListener;
import unnamed.FlashlightToggleListener;
import unnamed.WifiToggleListener;
import unnamed.BluetoothToggleListener;
import unnamed.WifiHelper;
import unnamed.LockScreenService2;

public class Layout_Activity_Unlock extends RelativeLayout {
	/**
	 * This class only stores the camera here: listener classes read and replace it through
	 * getCamera and setCamera.
	 */
	private Camera camera;
	private TelephonyManager telephonyManager;
	public WifiManager wifiManager;
	public BluetoothAdapter bluetoothAdapter;
	BroadcastReceiver timeTickReceiver;
	@SuppressWarnings("deprecation")
	public android.hardware.Camera.Parameters cameraParameters;
	/**
	 * Set by create and read by the field initializer and onFinishInflate, so create must run
	 * before any inflation of this layout.
	 */
	private static Context appContext;
	public AudioManager audioManager;
	/**
	 * onFinishInflate sets torchOn to false and sets hotspotOn from the hotspot state it reads at
	 * inflation.
	 */
	public boolean torchOn, hotspotOn;
	public SlidingDrawer slidingDrawer;
	ImageView lockBackground, signalIcon, wifiIcon, iconView;
	public ImageView brightnessLowIcon, brightnessHighIcon, slideHandleIcon;
	public TranslateAnimation slideAnimation;
	/**
	 * Field initializers run during construction, before onFinishInflate, so appContext must
	 * already be set. create sets it before inflating.
	 */
	public Animation slideAnimationIn = AnimationUtils.loadAnimation(Layout_Activity_Unlock.appContext, R.anim.slide_in_left);
	/**
	 * Public so listener classes can read and change it. The local brightness read in
	 * onFinishInflate shadows this field and leaves it unchanged.
	 */
	public float brightness = 0.5f;
	Bitmap background;
	private ScrollableImageView backgroundView;
	public ShimmerTextView slideHintText;
	public Shimmer shimmerAnimator;
	public RelativeLayout flashlightLayout, hotspotLayout;
	/**
	 * Set in onFinishInflate and never cleared here, so getInstance keeps returning the last
	 * inflated page even after release.
	 */
	private static Layout_Activity_Unlock instance = null;
	RelativeLayout rootLayout;
	public TextView dateText, timeText;
	TextView statusText;
	public ImageView leftShortcutIcon, rightShortcutIcon, bottomIcon;
	ToggleButton timerButton, calculatorButton, airplaneToggle;
	public ToggleButton flashlightToggle, wifiToggle, bluetoothToggle, rotationToggle, soundToggle;
	Button bottomLeftButton, cameraButton, flashButton;
	SeekBar brightnessSeekBar, volumeSeekBar;
	public boolean isLocked = false, musicPlaying = false;
	public Typeface lightFont, regularFont;
	private static ViewGroup container;

	// Accessors used by the listener classes
	public static Camera getCamera(Layout_Activity_Unlock unlock) {
		// The static accessors take the page as a parameter so listener classes can reach private
		// state without their own references to the fields.
		return unlock.camera;
	}

	/**
	 * Returns the camera it stored, so a caller can assign and use it in one expression.
	 */
	public static Camera setCamera(Layout_Activity_Unlock unlock, Camera camera) {
		unlock.camera = camera;
		return camera;
	}

	/**
	 * Goes through getPreference, so a missing key reads as "0".
	 */
	public static String readPreference(Layout_Activity_Unlock unlock, String key) {
		return unlock.getPreference(key);
	}

	/**
	 * Exposes the private setHotspotEnabled to the listener classes.
	 */
	public static void applyHotspotState(Layout_Activity_Unlock unlock, boolean enable) {
		unlock.setHotspotEnabled(enable);
	}

	public static TelephonyManager getTelephonyManager(Layout_Activity_Unlock unlock) {
		return unlock.telephonyManager;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public Layout_Activity_Unlock(Context context) {
		// LayoutInflater builds views from XML through the (Context, AttributeSet) constructor.
		// The others are there for code that builds the view directly.
		super(context);
	}

	public Layout_Activity_Unlock(Context context, AttributeSet attributes) {
		super(context, attributes);
	}

	public Layout_Activity_Unlock(Context context, AttributeSet attributes, int defStyle) {
		super(context, attributes, defStyle);
	}

	/**
	 * Stores the context and container in static fields that every instance shares. The view is
	 * inflated with attachToRoot false, so it stays detached until show adds it to the same
	 * container.
	 */
	public static Layout_Activity_Unlock create(Context context, ViewGroup container) {
		Layout_Activity_Unlock.appContext = context;
		Layout_Activity_Unlock.container = container;
		LayoutInflater inflater = LayoutInflater.from(context);
		return (Layout_Activity_Unlock) inflater.inflate(R.layout.lock_layout_old, container, false);
	}

	public void release() {
		try {
			// The receiver is dropped once unregistered, so onDetachedFromWindow, which removeView
			// runs, does not unregister it again.
			if (timeTickReceiver != null) {
				appContext.unregisterReceiver(timeTickReceiver);
				timeTickReceiver = null;
			}
			// If the view was attached, removeView runs onDetachedFromWindow, which already
			// recycles the background and nulls the fields below, so the null checks then skip
			// them. If the view was never attached, release does that cleanup itself.
			container.removeView(this);
			this.clearFocus();
			if (background != null) {
				background.recycle();
				background = null;
			}
			if (backgroundView != null) {
				backgroundView.refreshDrawableState();
				backgroundView = null;
			}
			if (lockBackground != null) {
				lockBackground = null;
			}
			if (signalIcon != null) {
				signalIcon = null;
			}
			if (wifiIcon != null) {
				wifiIcon = null;
			}
			if (slideHandleIcon != null) {
				slideHandleIcon = null;
			}
			if (brightnessLowIcon != null) {
				brightnessLowIcon = null;
			}
			if (brightnessHighIcon != null) {
				brightnessHighIcon = null;
			}
		}
		catch (Exception e) {
			// An exception at any step skips the remaining steps. It is only printed, not passed
			// to the caller.
			e.printStackTrace();
		}
	}

	public void show() {
		// This call sits outside the try, so it throws if the view already has a parent. A page
		// is shown once: the adapter inflates a new view for each page it creates.
		container.addView(this);
		try {
			// Focus and layout are requested only after addView succeeds. A failure in either is
			// printed and does not undo the add.
			requestFocus();
			requestLayout();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Set before anything can throw, so getInstance returns this page even if the rest of
		// inflation fails.
		instance = this;
		// Typeface.createFromAsset throws if the asset is missing, which aborts inflation before
		// any listener is attached.
		lightFont = Typeface.createFromAsset(appContext.getAssets(), "lightfont.otf");
		regularFont = Typeface.createFromAsset(appContext.getAssets(), "HelveticaNeueLTStd-Lt.otf");
		wifiManager = (WifiManager)appContext.getSystemService(Context.WIFI_SERVICE);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
		slideHandleIcon = (ImageView)findViewById(R.id.slide_handle_icon);
		brightnessSeekBar = (SeekBar)findViewById(R.id.brightness_seek_bar);
		volumeSeekBar = (SeekBar)findViewById(R.id.volume_seek_bar);
		bottomLeftButton = (Button)findViewById(R.id.left_lock_button_controller);
		flashButton = (Button)findViewById(R.id.flash_button);
		cameraButton = (Button)findViewById(R.id.camera_button);
		flashlightToggle = (ToggleButton)findViewById(R.id.shortcut_icon_flashlight);
		wifiToggle = (ToggleButton)findViewById(R.id.wifi_toggle);
		bluetoothToggle = (ToggleButton)findViewById(R.id.bluetooth_toggle);
		soundToggle = (ToggleButton)findViewById(R.id.silent_toggle);
		rotationToggle = (ToggleButton)findViewById(R.id.rotation_toggle);
		airplaneToggle = (ToggleButton)findViewById(R.id.aeroplane_toggle);
		// These two lookups use the same IDs as flashButton and bottomLeftButton, so they return
		// the same views. The casts need those views to be ToggleButtons in the layout. The timer
		// and calculator click listeners set later are the ones those views end up with.
		timerButton = (ToggleButton)findViewById(R.id.flash_button);
		calculatorButton = (ToggleButton)findViewById(R.id.left_lock_button_controller);
		flashlightLayout = (RelativeLayout)findViewById(R.id.flashlight);
		hotspotLayout = (RelativeLayout)findViewById(R.id.wifi_layout);
		signalIcon = (ImageView)findViewById(R.id.signal_icon);
		wifiIcon = (ImageView)findViewById(R.id.network_icon);
		slidingDrawer = (SlidingDrawer)findViewById(R.id.lock_drawer);
		lockBackground = (ImageView)findViewById(R.id.lock_bg);
		slideHintText = (ShimmerTextView)findViewById(R.id.wifi_icon);
		iconView = (ImageView)findViewById(R.id.lock_screen_settings_icon);
		rootLayout = (RelativeLayout)findViewById(R.id.main_activity_layout);
		statusText = (TextView)findViewById(R.id.left_action_view);
		leftShortcutIcon = (ImageView)findViewById(R.id.left_shortcut_icon);
		rightShortcutIcon = (ImageView)findViewById(R.id.right_shortcut_icon);
		bottomIcon = (ImageView)findViewById(R.id.bottom_icon);
		// The status text shows only below API 19. From 19 on it is removed from layout with GONE.
		if(Build.VERSION.SDK_INT<19) {
			statusText.setVisibility(VISIBLE);
		}
		else {
			statusText.setVisibility(GONE);
		}
		telephonyManager = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
		backgroundView = (ScrollableImageView) findViewById(R.id.lock_background);
		int screenWidth = getScreenWidth(appContext);
		backgroundView.setScreenWidth(screenWidth);
		// When this file is absent, setoriginalImage is not called and background stays null.
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ".LockScreen7" + "/" + "background.jpg");
		if (file.exists()) {
			background = BitmapFactory.decodeFile(file.getAbsolutePath());
			// flipBitmap with type 1 mirrors the image top to bottom. The result is then scaled to
			// the screen width, keeping the aspect ratio. For example, a 1080x1920 image on a
			// 720-pixel-wide screen gives 1920 * 720 / 1080 = 1280 pixels high.
			background = flipBitmap(background, 1);
			background = Bitmap.createScaledBitmap(background, screenWidth, (int)((float)background.getHeight() * screenWidth / background.getWidth()), false);
			backgroundView.setoriginalImage(background);
		}
		brightnessLowIcon = (ImageView)findViewById(R.id.status_icon);
		brightnessHighIcon = (ImageView)findViewById(R.id.battery_icon);
		slideHintText.setText("> slide to unlock");
		slideHintText.setTypeface(regularFont);
		shimmerAnimator = new Shimmer();
		// Each shimmer sweep takes 3700 ms and begins after a 100 ms delay.
		shimmerAnimator.setDuration(3700);
		shimmerAnimator.setStartDelay(100);
		shimmerAnimator.start(slideHintText);
		timeText = (TextView)findViewById(R.id.lock_screen_memo_text);
		dateText = (TextView)findViewById(R.id.dateText);
		// TIME_TICK is broadcast once a minute. The receiver is registered on the static
		// appContext, so release or onDetachedFromWindow must unregister it.
		timeTickReceiver = new  TimeTickReceiver(this);
		appContext.registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
		Calendar calendar = Calendar.getInstance();
		// Calendar.HOUR runs from 0 to 11. It is padded to two digits, and "00" becomes "12". For
		// example, 14:05 gives HOUR 2 and shows "02:05", and 00:07 shows "12:07".
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int am_pm = calendar.get(Calendar.AM_PM);
		int day = calendar.get(Calendar.DATE);
		Log.i("AM PM",am_pm+"");
		String sDay = String.valueOf(day);
		String sHour  =  String.valueOf(hour);
		String sMinute = String.valueOf(minute);
		if (sMinute.length() < 2) {
			sMinute = "0" + sMinute;
		}
		if (sHour.length() < 2) {
			sHour = "0" + sHour;
		}
		if (sHour.equalsIgnoreCase("00")) {
			sHour = "12";
		}
		// getPreference returns "0" when the key is unset, so any value other than "Yes" keeps the
		// 12-hour form. With "Yes", 14:05 becomes 2 + 12 = "14:05", 00:07 becomes "00:07", and
		// noon stays "12". Morning hours keep their leading zero, such as "09".
		if (getPreference("Hours").equalsIgnoreCase("Yes")) {
			Log.i("hrs1",String.valueOf(Integer.parseInt(sHour)));
			if ((am_pm == Calendar.AM) && (sHour.trim().equalsIgnoreCase("12"))) {
				sHour = "00";// show as 00 hours
			}
			else if (am_pm == Calendar.PM) {
				Log.i("hrs2",String.valueOf(Integer.parseInt(sHour)));
				if (sHour.trim().equalsIgnoreCase("12")) {
					sHour = "12";
				}
				else {
					sHour = String.valueOf(Integer.parseInt(sHour) + 12);
				}
			}
		}
		timeText.setTypeface(lightFont);
		dateText.setTypeface(regularFont);
		timeText.setText(sHour + ":" + sMinute);
		final String DATE_FORMAT_NOW = "EEEE";
		Date dt = new Date();
		SimpleDateFormat sd = new SimpleDateFormat(DATE_FORMAT_NOW);
		String dayOfTheWeek = sd.format(dt);
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMM");
		String monthOfTheYear = sdf.format(calendar.getTime());
		// The date reads weekday name, day number, then full month name. For example, day 5 shows
		// as "<weekday>, 5 <month>".
		dateText.setText(dayOfTheWeek + ", " + sDay + " " + monthOfTheYear);
		// The setting reads as on only when it is 1, and a missing value defaults to 0. While it
		// is on, the service's signal, network and operator views are hidden and its airplane icon
		// is switched.
		boolean isAeroplaneModeOn = Settings.System.getInt(appContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
		if (isAeroplaneModeOn) {
			LockScreenService2.getInstance().signalIcon.setVisibility(View.GONE);
			LockScreenService2.getInstance().networkText.setVisibility(View.GONE);
			LockScreenService2.getInstance().operatorText.setVisibility(View.GONE);
			LockScreenService2.getInstance().airplaneIcon.setImageResource(R.drawable.aeroplane_on);
			airplaneToggle.setChecked(true);
		}
		else {
			airplaneToggle.setChecked(false);
		}
		String wifiState = String.valueOf(wifiManager.getWifiState());
		// A state of 1 is WifiManager.WIFI_STATE_DISABLED. Every other state, including enabling,
		// disabling and unknown, checks the toggle.
		if (wifiState.equalsIgnoreCase("1")) {
			wifiToggle.setChecked(false);
		}
		else {
			wifiToggle.setChecked(true);
		}
		// BluetoothAdapter.getDefaultAdapter returns null on devices without Bluetooth, which reads
		// as off.
		boolean bluetoothState = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
		if (bluetoothState == true) {
			bluetoothToggle.setChecked(true);
			LockScreenService2.getInstance().bluetoothIcon.setVisibility(View.VISIBLE);
		}
		else {
			bluetoothToggle.setChecked(false);
			LockScreenService2.getInstance().bluetoothIcon.setVisibility(View.GONE);
		}
		// Only RINGER_MODE_SILENT checks the toggle. Vibrate mode reads as not silent.
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			soundToggle.setChecked(true);
		}
		else {
			soundToggle.setChecked(false);
		}
		try {
			// getInt without a default throws SettingNotFoundException when the setting is absent.
			// The empty catch then leaves the rotation toggle and the service icon as they were.
			// Both branches start the slide-in animation before setting visibility.
			boolean rotation_status = Settings.System.getInt(appContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION)==1;
			if (rotation_status) {
				LockScreenService2.getInstance().wifiIcon.startAnimation(slideAnimationIn);
				rotationToggle.setChecked(true);
				LockScreenService2.getInstance().wifiIcon.setVisibility(View.VISIBLE);
			}
			else {
				LockScreenService2.getInstance().wifiIcon.startAnimation(slideAnimationIn);
				rotationToggle.setChecked(false);
				LockScreenService2.getInstance().wifiIcon.setVisibility(View.GONE);
			}
		}
		catch (Exception exception) {}
		try {
			int brightness = Settings.System.getInt(appContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
			// Maps system brightness from 0 to 255 onto a 0 to 100 progress with integer division.
			// For example, 128 gives 12800 / 255 = 50. A failure here also skips the volume setup
			// that follows, because both share one try block.
			brightnessSeekBar.setProgress((brightness * 100 / 255));
			AudioManager audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
			int volumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// The volume bar's range is set to the music stream's maximum before the current level
			// is applied as progress.
			volumeSeekBar.setMax(volumeLevel);
			volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			volumeSeekBar.setProgress(volumeLevel);
		}
		catch (Exception exception) {}
		// Listeners are attached only after every toggle has its initial checked state. Because of
		// this order, the setChecked calls above do not fire the listeners and do not change any
		// system setting.
		slidingDrawer.setOnDrawerScrollListener(new DrawerScrollListener(this));
		slidingDrawer.setOnDrawerOpenListener(new DrawerOpenedListener(this));
		slidingDrawer.setOnDrawerCloseListener(new DrawerClosedListener(this));
		// A missing camera is only logged. The camera button is still wired below.
		if (!appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			Log.e("err", "Device has no camera!");
		}
		torchOn = false;
		Log.w("devtag", "" + isHotspotEnabled());
		// Re-applies the current hotspot state through WifiHelper, and records it in hotspotOn, so
		// the next tap of HotspotClickListener turns it the other way.
		if (isHotspotEnabled()) {
			// WifiHelper receives the state it already reports, with the current configuration.
			setHotspotEnabled(true);
			hotspotLayout.setBackgroundResource(R.drawable.wifiactive);
			hotspotOn = true;
		}
		else {
			setHotspotEnabled(false);
			hotspotLayout.setBackgroundResource(R.drawable.wifiinactive);
			hotspotOn = false;
		}
		flashlightLayout.setOnClickListener(new FlashlightClickListener(this));
		hotspotLayout.setOnClickListener(new HotspotClickListener(this));
		flashlightToggle.setOnCheckedChangeListener(new FlashlightToggleListener(this));
		wifiToggle.setOnCheckedChangeListener(new WifiToggleListener(this));
		bluetoothToggle.setOnCheckedChangeListener(new BluetoothToggleListener(this));
		rotationToggle.setOnCheckedChangeListener(new RotationToggleListener(this));
		soundToggle.setOnCheckedChangeListener(new SilentModeListener(this));
		airplaneToggle.setOnCheckedChangeListener(new AirplaneToggleListener(this));
		rightShortcutIcon.setOnClickListener(new MediaNextListener(this));
		bottomIcon.setOnClickListener(new MediaShuffleListener(this));
		leftShortcutIcon.setOnClickListener(new MediaPlayPauseListener(this));
		cameraButton.setOnClickListener(new CameraLaunchListener(this));
		timerButton.setOnClickListener(new TimerLaunchListener(this));
		calculatorButton.setOnClickListener(new CalculatorLaunchListener(this));
		brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
		volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
	}

	public boolean isHotspotEnabled() {
		// Asks WifiHelper on every call instead of caching the answer, so the result follows
		// changes made outside this page.
		return WifiHelper.getInstance((WifiManager)appContext.getSystemService(Context.WIFI_SERVICE)).isEnabled();
	}

	private void setHotspotEnabled(boolean enable) {
		// WifiHelper.getInstance is null-checked here but not in isHotspotEnabled.
		final WifiHelper wh = WifiHelper.getInstance((WifiManager)appContext.getSystemService(Context.WIFI_SERVICE));
		if (wh != null) {
			// Passes the current configuration back together with the new enabled flag.
			wh.setEnabled(wh.getConfiguration(), enable);
		}
	}

	public boolean getMobileDataState() {
		try {
			final TelephonyManager telephonyService = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeclaredMethod finds only methods declared on the exact runtime class of the
			// TelephonyManager. It throws NoSuchMethodException when no such method exists.
			final Method getMobileDataEnabledMethod = telephonyService.getClass().getDeclaredMethod("getDataEnabled");
			if (null != getMobileDataEnabledMethod) {
				return (Boolean)getMobileDataEnabledMethod.invoke(telephonyService);
			}
		}
		catch (Exception ex) {
			// Any failure in the lookup or the call is logged, and the method returns false.
			Log.e("msg", "Error getting mobile data state", ex);
		}
		return false;
	}

	public void setAirplaneMode(boolean on) {
		// Only the broadcast is inside the try. An exception from writing the setting goes to the
		// caller.
		Settings.System.putInt(appContext.getContentResolver(),
				Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
		try {
			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.sendBroadcast(intent);
		}
		catch (Exception e) {
			// If the broadcast throws, the user is sent to the wireless settings screen in a new
			// task instead.
			Toast.makeText(appContext, "Setting Opened In Background", 2000).show();
			Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
		}
	}

	private String getPreference(String key) {
		// Reads the private "pref" file. Keys that are not set return "0", which callers compare
		// against strings such as "Yes".
		SharedPreferences prefs = appContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return prefs.getString(key, "0");
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregisters the time-tick receiver registered in onFinishInflate. Without this, the
		// receiver keeps a reference to this view through the static appContext. A receiver that
		// release has already unregistered is not unregistered twice.
		if (timeTickReceiver != null) {
			// Unregistering and then nulling the receiver makes this safe to reach both from
			// release's removeView and from any other detach.
			appContext.unregisterReceiver(timeTickReceiver);
			timeTickReceiver = null;
		}
		if (background != null) {
			background.recycle();
			background = null;
		}
		if (backgroundView != null) {
			backgroundView = null;
		}
		if (lockBackground != null) {
			lockBackground = null;
		}
		if (slideHandleIcon != null) {
			slideHandleIcon = null;
		}
		if (brightnessLowIcon != null) {
			brightnessLowIcon = null;
		}
		if (brightnessHighIcon != null) {
			brightnessHighIcon = null;
		}
	}

	public static Layout_Activity_Unlock getInstance() {
		// May return a page that has been released or detached, since onFinishInflate is the only
		// place that changes instance.
		return instance;
	}

	@SuppressLint("NewApi")
	public static int getScreenWidth(Context context) {
		int width;
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Below API 13, the older Display.getWidth is used. From 13 on, getSize fills a Point.
		// Both report the width in pixels.
		if (Build.VERSION.SDK_INT < 13) {
			width = display.getWidth();
		}
		else {
			Point size = new Point();
			display.getSize(size);
			width = size.x;
		}
		return width;
	}

	public static Bitmap flipBitmap(Bitmap bitmap, int type) {
		Matrix matrix = new Matrix();
		// Type 1 negates the y scale, which flips top to bottom. Type 2 negates the x scale, which
		// flips left to right. Any other type returns null without creating a bitmap.
		if (type == 1) {
			matrix.preScale(1.0f, -1.0f);
		}
		else if (type == 2) {
			matrix.preScale(-1.0f, 1.0f);
		}
		else {
			return null;
		}
		// Builds a filtered copy through the matrix. The source bitmap is not recycled here, so
		// the caller keeps ownership of it.
		return Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}

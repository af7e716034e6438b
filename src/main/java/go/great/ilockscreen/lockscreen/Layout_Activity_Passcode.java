/*
 * A keypad view shown on the lock screen that unlocks when the typed digits match the "Passcode"
 * value stored in the "pref" preferences. create() stores the container and context in static
 * fields before inflating, because onFinishInflate, show, removeFromParent and readPreference all
 * rely on them. The context passed to create() must be a LockScreenService2, since a correct entry
 * casts it to stop that service. The focused dot acts as the cursor, and the public digit slots
 * and dots let listener objects built with this view read and update the entry. The view is hidden
 * unless a passcode has been set.
 */
package go.great.ilockscreen.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.EmergencyCallListener;
import unnamed.LockScreenActivity;
import unnamed.LockScreenService2;
import unnamed.PasscodeClearListener;
import unnamed.PasscodeDigitListener;

public class Layout_Activity_Passcode extends RelativeLayout {

	/**
	 * Set on each show() and never cleared by removeFromParent, so getInstance keeps returning the
	 * last view that was shown.
	 */
	private static Layout_Activity_Passcode instance = null;
	/**
	 * The container chosen in create(); show adds the view to it and removeFromParent takes it
	 * out.
	 */
	private static ViewGroup parentContainer;
	/**
	 * The context passed to create(); it must be a LockScreenService2, because checkPasscode casts
	 * it.
	 */
	private static Context appContext;

	public TextView messageText;
	public TextView cancelButton;
	TextView emergencyButton;
	public ImageView passcodeDot1;
	public ImageView passcodeDot2;
	public ImageView passcodeDot3;
	public ImageView passcodeDot4;
	public ImageView passcodeDot5;
	public ImageView passcodeDot6;
	TextView keyLabel0;
	TextView keyLabel1;
	TextView keyLabel2;
	TextView lettersLabel2;
	TextView keyLabel3;
	TextView lettersLabel3;
	TextView keyLabel4;
	TextView lettersLabel4;
	TextView keyLabel5;
	TextView lettersLabel5;
	TextView keyLabel6;
	TextView lettersLabel6;
	TextView keyLabel7;
	TextView lettersLabel7;
	TextView keyLabel8;
	TextView lettersLabel8;
	TextView keyLabel9;
	TextView lettersLabel9;
	Typeface titleFont;
	Typeface lightFont;
	/**
	 * One listener instance, built with this view, serves all ten key views.
	 */
	private View.OnClickListener keypadListener = new PasscodeDigitListener(this);

	/**
	 * One digit per slot, joined in order by checkPasscode; a slot that is still empty adds
	 * nothing to the result.
	 */
	public String digit1 = "";
	public String digit2 = "";
	public String digit3 = "";
	public String digit4 = "";
	public String digit5 = "";
	public String digit6 = "";

	private String pendingPasscode = null;
	String enteredPasscode = "";

	/**
	 * Static bridge to the private preference read, for code that holds an instance.
	 */
	public static String readPreferenceFor(Layout_Activity_Passcode instance, String key) {
		return instance.readPreference(key);
	}

	public static void backspaceFor(Layout_Activity_Passcode instance) {
		instance.handleBackspace();
	}

	public static Context getAppContext() {
		return appContext;
	}

	public Layout_Activity_Passcode(Context context) {
		super(context);
	}

	public Layout_Activity_Passcode(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Layout_Activity_Passcode(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The statics are set before inflate because onFinishInflate runs during inflation and loads
	 * fonts through appContext. attachToRoot is false, so nothing is shown until show() is called.
	 */
	public static Layout_Activity_Passcode create(Context context, ViewGroup container) {
		parentContainer = container;
		appContext = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		return (Layout_Activity_Passcode) inflater.inflate(R.layout.layout_activity_passcode, container, false);
	}

	/**
	 * Attaches the view, then takes focus and asks for a new layout pass.
	 */
	public void show() {
		attachToParent();
		requestFocus();
		requestLayout();
	}

	/**
	 * Attach the layout to the root view
	 */
	private void attachToParent() {
		instance = this;
		parentContainer.addView(this);
		// Runs on every attach, so a passcode turned off later hides the keypad the next time it
		// is shown.
		updateVisibility();
	}

	public void removeFromParent() {
		parentContainer.removeView(this);
		clearFocus();
	}

	@Override
	protected void onFinishInflate() {

		lightFont = Typeface.createFromAsset(appContext.getAssets(), "lightfont.otf");
		titleFont = Typeface.createFromAsset(appContext.getAssets(), "HelveticaNeueLTStd-Lt.otf");
		messageText = (TextView) findViewById(R.id.tv_enter_pass);
		// The view with id btn_Emergency_call is held as cancelButton and gets the clear listener,
		// and tv_cancel_pass is held as emergencyButton and gets the emergency-call listener.
		cancelButton = (TextView) findViewById(R.id.btn_Emergency_call);
		emergencyButton = (TextView) findViewById(R.id.tv_cancel_pass);

		cancelButton.setTypeface(titleFont);
		emergencyButton.setTypeface(titleFont);
		messageText.setTypeface(titleFont);

		((RelativeLayout) findViewById(R.id.btn_0)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.acn_rel)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.acr_rel)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.act_rel)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.acy_rel)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.btn_2)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.btn_3)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.acl_rel)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.acp_rel)).setOnClickListener(keypadListener);
		((RelativeLayout) findViewById(R.id.acs_rel)).setOnClickListener(keypadListener);

		passcodeDot1 = (ImageView) findViewById(R.id.iv_dot_1);
		passcodeDot2 = (ImageView) findViewById(R.id.iv_dot_2);
		passcodeDot3 = (ImageView) findViewById(R.id.iv_dot_3);
		passcodeDot4 = (ImageView) findViewById(R.id.iv_dot_4);
		passcodeDot5 = (ImageView) findViewById(R.id.iv_dot_5);
		passcodeDot6 = (ImageView) findViewById(R.id.iv_dot_6);

		keyLabel0 = (TextView) findViewById(R.id.tv_0);
		keyLabel0.setTypeface(titleFont);

		keyLabel1 = (TextView) findViewById(R.id.tv_1);
		keyLabel1.setTypeface(titleFont);

		keyLabel2 = (TextView) findViewById(R.id.tv_2);
		lettersLabel2 = (TextView) findViewById(R.id.tv_abc);
		keyLabel2.setTypeface(titleFont);
		lettersLabel2.setTypeface(titleFont);

		keyLabel3 = (TextView) findViewById(R.id.tv_3);
		lettersLabel3 = (TextView) findViewById(R.id.tv_def);
		keyLabel3.setTypeface(titleFont);
		lettersLabel3.setTypeface(titleFont);

		keyLabel4 = (TextView) findViewById(R.id.tv_4);
		lettersLabel4 = (TextView) findViewById(R.id.tv_ghi);
		keyLabel4.setTypeface(titleFont);
		lettersLabel4.setTypeface(titleFont);

		keyLabel5 = (TextView) findViewById(R.id.tv_5);
		lettersLabel5 = (TextView) findViewById(R.id.tv_jkl);
		keyLabel5.setTypeface(titleFont);
		lettersLabel5.setTypeface(titleFont);

		keyLabel6 = (TextView) findViewById(R.id.tv_6);
		lettersLabel6 = (TextView) findViewById(R.id.tv_mno);
		keyLabel6.setTypeface(titleFont);
		lettersLabel6.setTypeface(titleFont);

		keyLabel7 = (TextView) findViewById(R.id.tv_7);
		lettersLabel7 = (TextView) findViewById(R.id.tv_pqrs);
		keyLabel7.setTypeface(titleFont);
		lettersLabel7.setTypeface(titleFont);

		keyLabel8 = (TextView) findViewById(R.id.tv_8);
		lettersLabel8 = (TextView) findViewById(R.id.tv_tuv);
		keyLabel8.setTypeface(titleFont);
		lettersLabel8.setTypeface(titleFont);

		keyLabel9 = (TextView) findViewById(R.id.tv_9);
		lettersLabel9 = (TextView) findViewById(R.id.tv_wxyz);
		keyLabel9.setTypeface(titleFont);
		lettersLabel9.setTypeface(titleFont);

		// The same two views are looked up again just before their listeners are attached.
		emergencyButton = (TextView) findViewById(R.id.tv_cancel_pass);
		cancelButton = (TextView) findViewById(R.id.btn_Emergency_call);

		emergencyButton.setOnClickListener(new EmergencyCallListener(this));
		cancelButton.setOnClickListener(new PasscodeClearListener(this));
	}

	/**
	 * The same cursor walk as the settings keypad. For example, with dot 3 focused, dot 2 is
	 * switched off and takes focus. With dot 1 focused (no digits in), the service's pager moves
	 * to page 1 instead.
	 */
	private void handleBackspace() {
		Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.scaleoffdot);
		if (passcodeDot1.isFocused()) {
			LockScreenService2.getInstance().viewPager.setCurrentItem(1);
		} else if (passcodeDot2.isFocused()) {
			passcodeDot1.startAnimation(animation);
			passcodeDot1.requestFocus();
			passcodeDot1.setImageResource(R.drawable.imgofflight);
			cancelButton.setText("Cancel");
		} else if (passcodeDot3.isFocused()) {
			passcodeDot2.startAnimation(animation);
			passcodeDot2.requestFocus();
			passcodeDot2.setImageResource(R.drawable.imgofflight);
		} else if (passcodeDot4.isFocused()) {
			passcodeDot3.startAnimation(animation);
			passcodeDot3.requestFocus();
			passcodeDot3.setImageResource(R.drawable.imgofflight);
		} else if (passcodeDot5.isFocused()) {
			passcodeDot4.startAnimation(animation);
			passcodeDot4.requestFocus();
			passcodeDot4.setImageResource(R.drawable.imgofflight);
		} else if (passcodeDot6.isFocused()) {
			passcodeDot5.startAnimation(animation);
			passcodeDot5.requestFocus();
			passcodeDot5.setImageResource(R.drawable.imgofflight);
		}
	}

	/**
	 * Joins the slots, clears them and resets the dots before comparing, so a failed try leaves an
	 * empty keypad.
	 */
	public void checkPasscode() {
		enteredPasscode = digit1 + digit2 + digit3 + digit4 + digit5 + digit6;
		digit1 = "";
		digit2 = "";
		digit3 = "";
		digit4 = "";
		digit5 = "";
		digit6 = "";

		Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.scaleoffdot);
		passcodeDot1.startAnimation(animation);
		passcodeDot1.setImageResource(R.drawable.imgofflight);
		passcodeDot2.startAnimation(animation);
		passcodeDot2.setImageResource(R.drawable.imgofflight);
		passcodeDot3.startAnimation(animation);
		passcodeDot3.setImageResource(R.drawable.imgofflight);
		passcodeDot4.startAnimation(animation);
		passcodeDot4.setImageResource(R.drawable.imgofflight);
		passcodeDot5.startAnimation(animation);
		passcodeDot5.setImageResource(R.drawable.imgofflight);
		passcodeDot6.startAnimation(animation);
		passcodeDot6.setImageResource(R.drawable.imgofflight);
		passcodeDot1.requestFocus();

		// Compared case-insensitively with the stored passcode, which reads as "0" when none was
		// saved.
		if (enteredPasscode.equalsIgnoreCase(readPreference("Passcode"))) {
			((LockScreenService2) appContext).hideLockScreen();
			if (LockScreenActivity.getInstance() != null) {
				((LockScreenService2) appContext).stopService(new Intent(LockScreenActivity.getInstance(), LockScreenService2.class));
				LockScreenActivity.getInstance().finish();
			}
			// The system runs the service's onDestroy once it has stopped.
			((LockScreenService2) appContext).stopSelf();
		} else {
			showWrongPasscode();
		}
	}

	/**
	 * Unlike the settings screen, this version clears the slots and dots itself and shakes only
	 * the dots container. It vibrates for 500 ms when "Vibration" is "Yes".
	 */
	protected void showWrongPasscode() {
		View lockedView = findViewById(R.id.dots_container);
		Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.shake);
		lockedView.startAnimation(animation);
		messageText.setText("Try again");
		cancelButton.setText("Cancel");

		if (readPreference("Vibration").equalsIgnoreCase("Yes")) {
			Vibrator v = (Vibrator) appContext.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(500);
		}
		digit1 = "";
		digit2 = "";
		digit3 = "";
		digit4 = "";
		digit5 = "";
		digit6 = "";
		passcodeDot1.setImageResource(R.drawable.imgofflight);
		passcodeDot2.setImageResource(R.drawable.imgofflight);
		passcodeDot3.setImageResource(R.drawable.imgofflight);
		passcodeDot4.setImageResource(R.drawable.imgofflight);
		passcodeDot5.setImageResource(R.drawable.imgofflight);
		passcodeDot6.setImageResource(R.drawable.imgofflight);
	}

	/**
	 * Visible unless "SetPasscode" is "No" or "0", ignoring case. A missing key reads as "0" and
	 * hides the keypad, while "Yes" shows it.
	 */
	private void updateVisibility() {
		if (!readPreference("SetPasscode").equalsIgnoreCase("NO")
				&& !readPreference("SetPasscode").equalsIgnoreCase("0")) {
			this.setVisibility(View.VISIBLE);
		} else {
			this.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns null until show() has run once.
	 */
	public static Layout_Activity_Passcode getInstance() {
		return instance;
	}

	/**
	 * Reads the same "pref" file that Activity_SetPass writes, with "0" for missing keys; it needs
	 * create() to have set appContext first.
	 */
	private String readPreference(String key) {
		SharedPreferences sp = appContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		String value = sp.getString(key, "0");
		return value;
	}
}

/*
 * Lets the user set, remove or check a six-digit passcode that is kept under the key "Passcode" in
 * the private "pref" shared preferences. Key taps go to listener objects built with this activity.
 * The digit slots and dot views are public so that code outside the class can reach them.
 * Whichever dot has focus marks the next slot to fill. checkPasscode joins the six slots, resets
 * the keypad and then acts on the mode taken from the intent extra "type". Mode 2 checks the old
 * passcode and then switches itself to mode 0, so the following two entries set the new one.
 */
package go.great.ilockscreen.lockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.DigitKeyListener;
import unnamed.WrongPasscodeRunnable;

public class Activity_SetPass extends Activity {
	
	/**
	 * Stays null until onCreate runs; initViews, handleBackspace and showWrongPasscode use it to
	 * load assets and animations.
	 */
	private Context activityContext = null;

	/**
	 * Bound to the view R.id.pass, the same view that showWrongPasscode looks up again before
	 * shaking it.
	 */
	RelativeLayout shakeContainer;
	TextView messageText;
	TextView confirmButton;
	public TextView cancelButton;
	/**
	 * The six dots double as the cursor: focus on dot N means N-1 digits are in, and focus on dot
	 * 1 means the entry is empty.
	 */
	public ImageView passcodeDot1;
	public ImageView passcodeDot2;
	public ImageView passcodeDot3;
	public ImageView passcodeDot4;
	public ImageView passcodeDot5;
	public ImageView passcodeDot6;
	ImageView  backgroundImage;
	TextView   keyLabel0;
	TextView   keyLabel1;
	TextView   keyLabel2;
	TextView   lettersLabel2;
	TextView   keyLabel3;
	TextView   lettersLabel3;
	TextView   keyLabel4;
	TextView   lettersLabel4;
	TextView   keyLabel5;
	TextView   lettersLabel5;
	TextView   keyLabel6;
	TextView   lettersLabel6;
	TextView   keyLabel7;
	TextView   lettersLabel7;
	TextView   keyLabel8;
	TextView   lettersLabel8;
	TextView   keyLabel9;
	TextView   lettersLabel9;
	Typeface   titleFont;
	/**
	 * One listener instance, built with this activity when the activity is created, serves all ten
	 * key views.
	 */
	private View.OnClickListener keypadListener = new DigitKeyListener(this);
	/**
	 * One digit per slot; checkPasscode concatenates them in order, so any slot still empty adds
	 * nothing and a short entry gives a shorter string.
	 */
	public String digit1 = "";
	public String digit2 = "";
	public String digit3 = "";
	public String digit4 = "";
	public String digit5 = "";
	public String digit6 = "";
	/**
	 * Holds the first entry while mode 0 waits for the confirming entry; it is null before that
	 * entry and after a mismatch.
	 */
	private String firstEntry = null;
	String enteredPasscode = "";
	/**
	 * Mode from the "type" extra: 0 sets a passcode, 1 removes it, 2 checks the old one first; the
	 * default -1 matches no case in checkPasscode, so entries only reset the dots.
	 */
	private int passcodeType = -1;

	/**
	 * Static bridge so code outside the class can run the private backspace step on a given
	 * activity.
	 */
	public static void backspaceFor(Activity_SetPass activity) {
		activity.handleBackspace();
	}

	/**
	 * Static bridge to the private shake-and-vibrate step.
	 */
	public static void shakeFor(Activity_SetPass activity) {
		activity.shakeAndVibrate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_pass);
		Log.e("in", "Setpass");
		activityContext = this;
		// Must follow setContentView and the activityContext assignment, because initViews looks
		// views up in the layout and reads font assets through that context.
		initViews();
	}

	@SuppressLint("NewApi")
	private void initViews() {

		titleFont = Typeface.createFromAsset(activityContext.getAssets(),
				"font/HelveticaNeueLTStd-Lt.otf");
		cancelButton = (TextView) findViewById(R.id.tv_cross);
		confirmButton = (TextView) findViewById(R.id.tv_tick);
		messageText = (TextView) findViewById(R.id.tv_enter_pass);
		shakeContainer = (RelativeLayout) findViewById(R.id.pass);

		// Extras are optional: without "message" the layout's own prompt stays, and without "type"
		// the mode stays -1.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String message = extras.getString("message");
			if (message != null) {
				messageText.setText(message);
			}

			passcodeType = extras.getInt("type", -1);
			Log.e("type return: ", passcodeType + "");
		}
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
		backgroundImage = (ImageView)findViewById(R.id.iv_wallpaper);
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
		
		
		// getPreference returns "0" when "positionid" was never saved, so a fresh install takes
		// the default-background branch.
		String positionId =getPreference("positionid");
		if (positionId.equalsIgnoreCase("0"))
		{
			// In the default branch background.jpg in the hidden folder wins, theme_1.jpg is the
			// fallback, and if neither file exists the layout's own image stays.
			File bg = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.LockScreen7/background.jpg");
			if(bg.exists())
			{
				Bitmap bitmap = BitmapFactory.decodeFile(bg.getAbsolutePath());
				backgroundImage.setImageBitmap(bitmap);
			}
			else
			{
		    	File imgFile = new File(Environment.getExternalStorageDirectory() + "/lockscreen" + "/theme_1.jpg");
		    	if(imgFile.exists()){
		    		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		    		// Decodes at full 32-bit colour with alpha.
		    		bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		    		Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.toString(), bitmapOptions);
		  
		    		backgroundImage.setImageBitmap(myBitmap);
		    	
		    		}

			}
		}
		else
		{
			// Here the stored "positionid" value is used as a file name under the lockscreen
			// folder. Only when that file exists is background.jpg checked, and background.jpg
			// still takes precedence over it.
			File imgFile = new File(Environment.getExternalStorageDirectory() + "/lockscreen" + "/" + getPreference("positionid"));
		    if(imgFile.exists()){
		    	BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.toString(), bitmapOptions);
		    	
		    	File bg = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.LockScreen7/background.jpg");
				if(bg.exists())
				{
					Bitmap bitmap = BitmapFactory.decodeFile(bg.getAbsolutePath());
					backgroundImage.setImageBitmap(bitmap);
				}
				else
				{
		    		backgroundImage.setImageBitmap(myBitmap);
				}
		    	
		    	
		    }
		}

		// Both buttons receive this activity so their listeners can act on it.
		cancelButton.setOnClickListener(new CancelClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

	}

	/**
	 * Moves the cursor back one dot. For example, with three digits in, dot 4 has focus, so dot 3
	 * is switched off and takes focus. With dot 1 focused the activity finishes without calling
	 * setResult, so the caller gets RESULT_CANCELED.
	 */
	private void handleBackspace() {
		Animation animation = AnimationUtils.loadAnimation(activityContext,
				R.anim.scaleoffdot);
		if (passcodeDot1.isFocused()) {
			finish();
		} else if (passcodeDot2.isFocused()) {
			passcodeDot1.startAnimation(animation);
			passcodeDot1.requestFocus();
			passcodeDot1.setImageResource(R.drawable.imgofflight);
			// Once the only digit is removed, the button label goes back to "Cancel".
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
	 * The slots are cleared before the mode is handled, so the next entry starts empty whether
	 * this entry passes or fails.
	 */
	public void checkPasscode() {
		enteredPasscode = digit1 + digit2 + digit3 + digit4 + digit5 + digit6;
		digit1 = "";
		digit2 = "";
		digit3 = "";
		digit4 = "";
		digit5 = "";
		digit6 = "";

		// A single Animation object is started on all six dots so that they fade together.
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scaleoffdot);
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
		// Focus on dot 1 marks the keypad as empty again, matching the cleared slots.
		passcodeDot1.requestFocus();
		cancelButton.setText("Cancel");

		Log.w("mag", "" + passcodeType);
		// 0: set a new passcode, 1: remove the passcode, 2: verify the old passcode before setting a new one
		switch (passcodeType) {
		// First entry: firstEntry is null, so the entry is stored and the prompt changes. Second
		// entry: "123456" followed by "123456" saves the passcode and finishes. "123456" followed
		// by "654321" starts over.
		case 0:
			if (firstEntry == null) {
				messageText.setText("Re-enter passcode");
				firstEntry = enteredPasscode;
			} else if (enteredPasscode.equals(firstEntry)) {
				setResult(RESULT_OK);
				// The flag and the passcode are written together; Layout_Activity_Passcode reads
				// both keys from the same file.
				savePreference("SetPasscode", "Yes");
				savePreference("Passcode", enteredPasscode);
				Toast.makeText(getApplicationContext(), "Setup Passcode",Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// Clearing firstEntry makes the next entry count as a new first entry.
				firstEntry = null;
				messageText.setText("Enter passcode");
				try {
					showWrongPasscode();
				} catch (Exception e) {
				}
			}
			break;
		case 1:
			// Compared with the stored passcode; when none was saved, getPreference returns "0".
			if (enteredPasscode.equalsIgnoreCase(getPreference("Passcode"))) {
				setResult(RESULT_OK);
				// The flag set to "No" and an empty passcode together mark the passcode as
				// removed.
				savePreference("SetPasscode", "No");
				savePreference("Passcode", "");
				Toast.makeText(this, "Passcode Removed Successfully",
						Toast.LENGTH_LONG).show();
				finish();
			} else {
				try {
					showWrongPasscode();
				} catch (Exception e) {
				}
			}
			break;

		case 2:
			// A match does not finish the activity; it switches to mode 0 with firstEntry still
			// null. For example, with "111111" stored, entering 111111, then 222222, then 222222
			// saves "222222".
			if (enteredPasscode.equalsIgnoreCase(getPreference("Passcode"))) {
				messageText.setText("Enter passcode");
				passcodeType = 0;
			} else {
				try {
					showWrongPasscode();
				} catch (Exception e) {
				}
			}
			break;
		}
	}

	/**
	 * Shows the failure prompt, shakes the keypad container, vibrates for 500 ms only when
	 * "Vibration" is "Yes" (the default "0" leaves it off), and then posts a runnable built with
	 * this activity to the UI thread.
	 */
	protected void showWrongPasscode() {
		messageText.setText("Try again");
		cancelButton.setText("Cancel");
		View lockedView = findViewById(R.id.pass);
		Animation animation = AnimationUtils.loadAnimation(activityContext,
				R.anim.shake);
		lockedView.startAnimation(animation);
		if(getPreference("Vibration").equalsIgnoreCase("Yes"))
		{
			Vibrator v = (Vibrator) getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);
			v.vibrate(500);
		}

		runOnUiThread(new WrongPasscodeRunnable(this));
	}

	/**
	 * The same shake and vibration rule as showWrongPasscode, without changing the prompt text or
	 * posting a runnable.
	 */
	private void shakeAndVibrate() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
		shakeContainer.startAnimation(animation);

		if(getPreference("Vibration").equalsIgnoreCase("Yes"))
		{
			Vibrator v = (Vibrator) getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);
			v.vibrate(500);
		}
	}

	/**
	 * commit() writes synchronously, so the value is stored before the finish() that follows each
	 * save in checkPasscode.
	 */
	private void savePreference(String key, String value) {
		SharedPreferences sp = this.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edt = sp.edit();
		edt.putString(key, value);
		edt.commit();
	}

	/**
	 * Missing keys come back as "0"; callers depend on this default for "positionid", "Vibration"
	 * and "Passcode".
	 */
	private String getPreference(String key) {

		SharedPreferences sp = this.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		String value = sp.getString(key, "0");
		return value;
	}

}

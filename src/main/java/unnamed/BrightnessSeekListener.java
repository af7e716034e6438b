/*
 * Drives screen brightness from the unlock screen's seek bar and swaps the low and high icons to
 * their dragging images while the thumb is held. Each progress change forces manual brightness
 * mode. Above 10, it also applies the value to LockScreenActivity's window and writes it to the
 * system setting.
 */
package unnamed;

import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.SeekBar;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class BrightnessSeekListener implements
		android.widget.SeekBar.OnSeekBarChangeListener {
	final Layout_Activity_Unlock unlockActivity;

	public BrightnessSeekListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		unlockActivity.brightnessLowIcon.setImageResource(R.drawable.brightness_low);
		unlockActivity.brightnessHighIcon.setImageResource(R.drawable.brightness_high);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		unlockActivity.brightnessLowIcon.setImageResource(R.drawable.brightness_low_dragging);
		unlockActivity.brightnessHighIcon
				.setImageResource(R.drawable.brightness_high_dragging);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Log.i("Seekval", "" + progress);
		// Manual mode is written on every change, before the threshold check, so automatic
		// brightness does not override the values set below.
		Settings.System.putInt(
				Layout_Activity_Unlock.getAppContext().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		// Progress of 10 or less changes only the mode. Progress 50 gives window brightness 0.5
		// and system brightness (int)(0.5 * 255) = 127.
		if (progress > 10) {
			unlockActivity.brightness = (float) progress / 100;

			WindowManager.LayoutParams lp = LockScreenActivity.getInstance()
					.getWindow().getAttributes();
			lp.screenBrightness = unlockActivity.brightness;
			LockScreenActivity.getInstance().getWindow().setAttributes(lp);

			Settings.System.putInt(
					Layout_Activity_Unlock.getAppContext().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS,
					(int) (unlockActivity.brightness * 255));
		}
	}
}

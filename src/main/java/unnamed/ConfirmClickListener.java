/*
 * Reads the same six digit fields that DigitKeyListener fills, and that listener empties the slot
 * after each typed digit, so a tap here sees the entry as typed so far.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Activity_SetPass;

/** Confirm button of Activity_SetPass: checks the entry once six digits are in, otherwise shakes. */
public class ConfirmClickListener implements View.OnClickListener {
	final Activity_SetPass setPassActivity;

	public ConfirmClickListener(Activity_SetPass setPassActivity) {
		this.setPassActivity = setPassActivity;
	}

	@Override
	public void onClick(View view) {
		// Any empty slot means that digit is not yet typed, so the entry is turned down with a
		// shake.
		if (setPassActivity.digit6.length() > 0
				&& setPassActivity.digit5.length() > 0
				&& setPassActivity.digit4.length() > 0
				&& setPassActivity.digit3.length() > 0
				&& setPassActivity.digit2.length() > 0
				&& setPassActivity.digit1.length() > 0) {
			setPassActivity.checkPasscode();
		} else {
			Activity_SetPass.shakeFor(setPassActivity);
		}
	}
}

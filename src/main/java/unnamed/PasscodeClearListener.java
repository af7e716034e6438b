/*
 * Handles the passcode screen's clear button. It vibrates for 50 ms when the Vibration preference
 * reads "Yes" in any letter case, then has Layout_Activity_Passcode remove a digit for this
 * activity.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Passcode;

/** Passcode clear listener */

public class PasscodeClearListener implements View.OnClickListener {
	final Layout_Activity_Passcode passcodeActivity;

	public PasscodeClearListener(Layout_Activity_Passcode passcodeActivity) {
		this.passcodeActivity = passcodeActivity;
	}

	@Override
	public void onClick(View view) {
		// When the digit is removed, do following
		if (Layout_Activity_Passcode.readPreferenceFor(passcodeActivity,
				"Vibration").equalsIgnoreCase("Yes")) {
			Vibrator v = (Vibrator) Layout_Activity_Passcode.getAppContext()
					.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(50);
		}
		Layout_Activity_Passcode.backspaceFor(passcodeActivity);
	}
}

/*
 * Collects a six-digit passcode from keypad taps on the passcode activity. Each tap maps the view
 * id to a digit and writes it into the slot whose dot has focus. It fills and animates that dot,
 * moves focus to the next dot and empties the next slot. Focus on the dot views is the only
 * cursor. Once all six slots hold text, the check is posted 300 ms later through
 * PasscodeCheckTask.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import go.great.ilockscreen.lockscreen.Layout_Activity_Passcode;

/** Triggered when the user enter a digit. */
public class PasscodeDigitListener implements View.OnClickListener {
	final Layout_Activity_Passcode passcodeActivity;

	public PasscodeDigitListener(Layout_Activity_Passcode passcodeActivity) {
		this.passcodeActivity = passcodeActivity;
	}

	/**
	 * The digit of a keypad view; Activity_SetPass's keypad reads it here too.
	 */
	static String digitOf(int id) {
		// An id other than the ten keypad views leaves "-1", which is stored in the focused slot and
		// counts as a filled digit.
		String digit = "-1";
		// Each keypad id maps to one digit string; for example, a tap on R.id.acp_rel yields "8".
		switch (id) {
		case R.id.btn_0:
			digit = "0";
			break;
		case R.id.acn_rel:
			digit = "1";
			break;
		case R.id.btn_2:
			digit = "2";
			break;
		case R.id.btn_3:
			digit = "3";
			break;
		case R.id.acr_rel:
			digit = "4";
			break;
		case R.id.act_rel:
			digit = "5";
			break;
		case R.id.acy_rel:
			digit = "6";
			break;
		case R.id.acl_rel:
			digit = "7";
			break;
		case R.id.acp_rel:
			digit = "8";
			break;
		case R.id.acs_rel:
			digit = "9";
			break;
		}
		return digit;
	}

	@Override
	public void onClick(View view) {
		// The digit is computed before focus is examined, so a tap while no dot has focus is
		// dropped.
		String digit = digitOf(view.getId());
		// Store the digit in the focused slot, fill its dot and move on to the next one
		if (passcodeActivity.passcodeDot1.hasFocus()) {
			passcodeActivity.digit1 = digit;
			Animation slideAnimation = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext(),
					R.anim.slide_in_left);
			// Only the first digit switches the cancel button text to "Delete"; nothing in this
			// listener sets it back.
			passcodeActivity.cancelButton.setText("Delete");
			passcodeActivity.passcodeDot1
					.startAnimation(slideAnimation);
			passcodeActivity.passcodeDot1
					.setImageResource(R.drawable.passcode_dot_filled);
			passcodeActivity.passcodeDot2.requestFocus();
			// Emptying the next slot stops a value left from an earlier entry from satisfying the
			// all-filled check until that slot is typed again.
			passcodeActivity.digit2 = "";
		} else if (passcodeActivity.passcodeDot2.hasFocus()) {
			passcodeActivity.digit2 = digit;
			Animation slideAnimation = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext(),
					R.anim.slide_in_left);
			passcodeActivity.passcodeDot2
					.startAnimation(slideAnimation);
			passcodeActivity.passcodeDot2
					.setImageResource(R.drawable.passcode_dot_filled);
			passcodeActivity.passcodeDot3.requestFocus();
			passcodeActivity.digit3 = "";
		} else if (passcodeActivity.passcodeDot3.hasFocus()) {
			passcodeActivity.digit3 = digit;
			Animation slideAnimation = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext(),
					R.anim.slide_in_left);
			passcodeActivity.passcodeDot3
					.startAnimation(slideAnimation);
			passcodeActivity.passcodeDot3
					.setImageResource(R.drawable.passcode_dot_filled);
			passcodeActivity.passcodeDot4.requestFocus();
			passcodeActivity.digit4 = "";
		} else if (passcodeActivity.passcodeDot4.hasFocus()) {
			passcodeActivity.digit4 = digit;
			Animation slideAnimation = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext(),
					R.anim.slide_in_left);
			passcodeActivity.passcodeDot4
					.startAnimation(slideAnimation);
			passcodeActivity.passcodeDot4
					.setImageResource(R.drawable.passcode_dot_filled);
			passcodeActivity.passcodeDot5.requestFocus();
			passcodeActivity.digit5 = "";
		} else if (passcodeActivity.passcodeDot5.hasFocus()) {
			passcodeActivity.digit5 = digit;
			Animation slideAnimation = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext()
							.getApplicationContext(),
					R.anim.slide_in_left);
			passcodeActivity.passcodeDot5
					.startAnimation(slideAnimation);
			passcodeActivity.passcodeDot5
					.setImageResource(R.drawable.passcode_dot_filled);
			passcodeActivity.passcodeDot6.requestFocus();
			passcodeActivity.digit6 = "";
		} else if (passcodeActivity.passcodeDot6.hasFocus()) {
			// The sixth slot is last: focus stays on its dot, so a further tap overwrites digit6
			// and, with all slots filled, posts another check.
			passcodeActivity.digit6 = digit;
			Animation slideAnimation = AnimationUtils.loadAnimation(
					Layout_Activity_Passcode.getAppContext()
							.getApplicationContext(),
					R.anim.slide_in_left);
			passcodeActivity.passcodeDot6
					.startAnimation(slideAnimation);
			passcodeActivity.passcodeDot6
					.setImageResource(R.drawable.passcode_dot_filled);
		}

		// if all the digits are filled in, check the passcode
		if (passcodeActivity.digit6.length() > 0
				&& passcodeActivity.digit5.length() > 0
				&& passcodeActivity.digit4.length() > 0
				&& passcodeActivity.digit3.length() > 0
				&& passcodeActivity.digit2.length() > 0
				&& passcodeActivity.digit1.length() > 0) {
			Handler h = new Handler();
			// Example: starting with dot 1 focused, six taps fill digit1 to digit6 and the sixth
			// tap posts the check. checkPasscode then runs 300 ms later on this thread's looper
			// rather than inside the click.
			h.postDelayed(new PasscodeCheckTask(this), 300);
		}
	}
}

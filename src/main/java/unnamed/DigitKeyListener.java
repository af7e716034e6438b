package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import go.great.ilockscreen.lockscreen.Activity_SetPass;

/**
 * Keypad listener of Activity_SetPass: stores the tapped digit in the focused dot's slot, fills
 * that dot, clears the next slot and moves focus on; once all six are in, checks the entry after
 * 300 ms.
 */
public class DigitKeyListener implements View.OnClickListener {
	final Activity_SetPass setPassActivity;

	public DigitKeyListener(Activity_SetPass setPassActivity) {
		this.setPassActivity = setPassActivity;
	}

	@Override
	public void onClick(View view) {
		String digit = PasscodeDigitListener.digitOf(view.getId());
		if (setPassActivity.passcodeDot1.hasFocus()) {
			setPassActivity.digit1 = digit;
			// After the first digit the cancel button offers Delete instead.
			setPassActivity.cancelButton.setText("Delete");
			fillDot(setPassActivity.passcodeDot1, setPassActivity.passcodeDot2);
			setPassActivity.digit2 = "";
		} else if (setPassActivity.passcodeDot2.hasFocus()) {
			setPassActivity.digit2 = digit;
			fillDot(setPassActivity.passcodeDot2, setPassActivity.passcodeDot3);
			setPassActivity.digit3 = "";
		} else if (setPassActivity.passcodeDot3.hasFocus()) {
			setPassActivity.digit3 = digit;
			fillDot(setPassActivity.passcodeDot3, setPassActivity.passcodeDot4);
			setPassActivity.digit4 = "";
		} else if (setPassActivity.passcodeDot4.hasFocus()) {
			setPassActivity.digit4 = digit;
			fillDot(setPassActivity.passcodeDot4, setPassActivity.passcodeDot5);
			setPassActivity.digit5 = "";
		} else if (setPassActivity.passcodeDot5.hasFocus()) {
			setPassActivity.digit5 = digit;
			fillDot(setPassActivity.passcodeDot5, setPassActivity.passcodeDot6);
			setPassActivity.digit6 = "";
		} else if (setPassActivity.passcodeDot6.hasFocus()) {
			// The sixth dot keeps focus until checkPasscode gives it back to the first.
			setPassActivity.digit6 = digit;
			fillDot(setPassActivity.passcodeDot6, null);
		}

		if (setPassActivity.digit6.length() > 0
				&& setPassActivity.digit5.length() > 0
				&& setPassActivity.digit4.length() > 0
				&& setPassActivity.digit3.length() > 0
				&& setPassActivity.digit2.length() > 0
				&& setPassActivity.digit1.length() > 0) {
			// Posted, so the check runs after this click returns and the last dot is drawn; not
			// again if the confirm button has checked the entry meanwhile.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (setPassActivity.digit6.length() > 0) {
						setPassActivity.checkPasscode();
					}
				}
			}, 300);
		}
	}

	private void fillDot(ImageView dot, ImageView next) {
		dot.startAnimation(AnimationUtils.loadAnimation(setPassActivity, R.anim.slide_in_left));
		dot.setImageResource(R.drawable.passcode_dot_filled);
		if (next != null) {
			next.requestFocus();
		}
	}
}

/*
 * Lets PasscodeDigitListener defer the passcode check: the runnable reaches the passcode activity
 * through the listener that posted it and calls checkPasscode.
 */
package unnamed;

import android.util.Log;

/** Wraps passcodeActivity.checkPasscode() for Handler.postDelayed(). */
class PasscodeCheckTask implements Runnable {
	final PasscodeDigitListener digitListener;
	PasscodeCheckTask(PasscodeDigitListener digitListener) {
		this.digitListener = digitListener;
	}

	@Override
	public void run() {
		Log.w("msg", "hello");
		digitListener.passcodeActivity.checkPasscode();
	}
}

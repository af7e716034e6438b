/*
 * Empties the six digit strings of Activity_SetPass, puts every one of its six dots back to the
 * unlit image and gives the first dot focus, so the next entry begins again at the first place.
 */
package unnamed;

import go.great.ilockscreen.lockscreen.Activity_SetPass;

/** Run on the UI thread after a wrong entry on Activity_SetPass: empties the dots and starts over. */
public class WrongPasscodeRunnable implements Runnable {
	final Activity_SetPass setPassActivity;

	public WrongPasscodeRunnable(Activity_SetPass setPassActivity) {
		this.setPassActivity = setPassActivity;
	}

	@Override
	public void run() {
		setPassActivity.digit1 = "";
		setPassActivity.digit2 = "";
		setPassActivity.digit3 = "";
		setPassActivity.digit4 = "";
		setPassActivity.digit5 = "";
		setPassActivity.digit6 = "";
		setPassActivity.passcodeDot1.setImageResource(R.drawable.imgofflight);
		setPassActivity.passcodeDot2.setImageResource(R.drawable.imgofflight);
		setPassActivity.passcodeDot3.setImageResource(R.drawable.imgofflight);
		setPassActivity.passcodeDot4.setImageResource(R.drawable.imgofflight);
		setPassActivity.passcodeDot5.setImageResource(R.drawable.imgofflight);
		setPassActivity.passcodeDot6.setImageResource(R.drawable.imgofflight);
		// Focus moves only after all dots are reset, so the next digit fills the first dot.
		setPassActivity.passcodeDot1.requestFocus();
	}
}

package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Activity_SetPass;

/** Delete/Cancel button of Activity_SetPass: takes back the last digit, or closes on the first dot. */
public class CancelClickListener implements View.OnClickListener {
	final Activity_SetPass setPassActivity;

	public CancelClickListener(Activity_SetPass setPassActivity) {
		this.setPassActivity = setPassActivity;
	}

	@Override
	public void onClick(View view) {
		Activity_SetPass.backspaceFor(setPassActivity);
	}
}

/*
 * Opens the camera through the current LockScreenActivity when a button is tapped; if
 * LockScreenActivity.getInstance() returns null, the tap does nothing.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class CameraLaunchListener implements View.OnClickListener {
	final Layout_Activity_Unlock unlockActivity;

	public CameraLaunchListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onClick(View v) {
		if (LockScreenActivity.getInstance() != null) {
			LockScreenActivity.getInstance().launchCamera();
		}
	}
}

/*
 * Switches auto-rotation from the unlock screen's rotation toggle. Checked lets LockScreenActivity
 * follow the sensor and writes ACCELEROMETER_ROTATION 1; unchecked locks it to portrait and writes
 * 0. It also shows or hides the wifiIcon view on the LockScreenService2 singleton to match.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class RotationToggleListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final Layout_Activity_Unlock unlockActivity;
	
	public RotationToggleListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		unlockActivity.rotationToggle.startAnimation(unlockActivity.slideAnimationIn);
		if (isChecked) {
			LockScreenActivity.getInstance().setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			// Both the activity's requested orientation and the system-wide setting change, so
			// rotation outside this activity follows the toggle as well.
			Settings.System.putInt(Layout_Activity_Unlock.getAppContext()
					.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 1);
			LockScreenService2.getInstance().wifiIcon.setVisibility(View.VISIBLE);
		} else {
			LockScreenActivity.getInstance().setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			Settings.System.putInt(Layout_Activity_Unlock.getAppContext()
					.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 0);
			LockScreenService2.getInstance().wifiIcon.setVisibility(View.GONE);
		}
	}
}

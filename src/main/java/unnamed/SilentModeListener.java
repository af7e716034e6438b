/*
 * Maps the unlock screen's sound toggle to the ringer mode: checked sets RINGER_MODE_SILENT,
 * unchecked sets RINGER_MODE_NORMAL, so an earlier vibrate mode is not restored. The slide-in
 * animation plays on the toggle either way.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.CompoundButton;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class SilentModeListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final Layout_Activity_Unlock unlockActivity;

	public SilentModeListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		unlockActivity.soundToggle.startAnimation(unlockActivity.slideAnimationIn);

		if (isChecked) {
			unlockActivity.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

		} else {
			unlockActivity.audioManager
					.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

		}

	}
}

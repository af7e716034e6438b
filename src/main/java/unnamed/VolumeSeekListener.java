/*
 * Sets the music stream volume from the unlock screen's volume bar only when the user releases the
 * thumb. It uses the bar's progress directly as the volume index and passes no flags, so no system
 * volume UI appears.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class VolumeSeekListener implements
		android.widget.SeekBar.OnSeekBarChangeListener {
	final Layout_Activity_Unlock unlockActivity;

	public VolumeSeekListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		((AudioManager) Layout_Activity_Unlock.getAppContext()
				.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(
				AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
	}
}

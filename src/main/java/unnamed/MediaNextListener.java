/*
 * Plays a random track through the running LockScreenActivity and switches the left shortcut icon
 * to the pause image, without touching musicPlaying. Does nothing when no activity instance
 * exists.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class MediaNextListener implements View.OnClickListener {
	final Layout_Activity_Unlock unlockActivity;

	public MediaNextListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onClick(View v) {
		if (LockScreenActivity.getInstance() != null) {
			unlockActivity.leftShortcutIcon.setImageResource(R.drawable.music_pause);
			LockScreenActivity.getInstance().playRandomAudio();
		}
	}
}

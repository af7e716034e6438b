/*
 * Flips playback between play and pause using the unlock activity's musicPlaying flag. The left
 * icon always shows the action the next tap will take.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class MediaPlayPauseListener implements View.OnClickListener {
	final Layout_Activity_Unlock unlockActivity;

	public MediaPlayPauseListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onClick(View v) {
		if (LockScreenActivity.getInstance() != null) {
			// While music plays, this tap pauses it.
			if (unlockActivity.musicPlaying) {
				unlockActivity.musicPlaying = false;
				unlockActivity.leftShortcutIcon.setImageResource(R.drawable.music_play);
				LockScreenActivity.getInstance().pauseMusic();

			} else {
				unlockActivity.musicPlaying = true;
				unlockActivity.leftShortcutIcon.setImageResource(R.drawable.music_pause);
				LockScreenActivity.getInstance().playMusic();
			}
		}

		// This check runs even without an activity instance. An empty audioPaths list greys out
		// and disables the next and shuffle controls, and nothing here enables them again.
		if (LockScreenActivity.audioPaths.size() == 0) {
			unlockActivity.rightShortcutIcon.setImageResource(R.drawable.music_next_disabled);
			unlockActivity.bottomIcon.setImageResource(R.drawable.music_shuffle_disabled);
			unlockActivity.rightShortcutIcon.setClickable(false);
			unlockActivity.bottomIcon.setClickable(false);
			unlockActivity.rightShortcutIcon.setEnabled(false);
			unlockActivity.bottomIcon.setEnabled(false);
		}
	}
}

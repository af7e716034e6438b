/*
 * Starts a random track when the shuffle control is tapped and shows the pause icon. If
 * LockScreenActivity's audioPaths list is empty afterwards, it disables the next and shuffle
 * controls.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class MediaShuffleListener implements View.OnClickListener {
	final Layout_Activity_Unlock unlockActivity;

	public MediaShuffleListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens without an activity instance. Otherwise a random track plays, as in
		// MediaNextListener.
		if (LockScreenActivity.getInstance() != null) {
			unlockActivity.leftShortcutIcon.setImageResource(R.drawable.music_pause);
			LockScreenActivity.getInstance().playRandomAudio();

			// Unlike in MediaPlayPauseListener, the empty-list check runs only when an activity
			// instance exists, and it is read after playRandomAudio. musicPlaying is left
			// unchanged.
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

}

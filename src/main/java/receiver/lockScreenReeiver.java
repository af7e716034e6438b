package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LockScreenActivity;

/**
 * Screen on/off receiver that LockScreenService registers. When the screen goes off it brings up
 * LockScreenActivity in a new task; the activity finishes itself unless the lock is enabled.
 */
public class lockScreenReeiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Screen on needs nothing: the lock screen is already up from the screen going off.
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			Intent lock = new Intent(context, LockScreenActivity.class);
			lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lock);
		}
	}
}

package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches for the home key while an app opened from the lock screen is in front, and then tells
 * the callback that the app has finished, so the lock screen comes back.
 */
public class HomeKeyWatcher extends BroadcastReceiver {
	private final Context context;
	private ActionCallback callback;
	private boolean registered = false;

	public HomeKeyWatcher(Context context) {
		this.context = context.getApplicationContext();
	}

	public void register() {
		if (!registered) {
			context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
			registered = true;
		}
	}

	public void setCallback(ActionCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("homekey".equals(intent.getStringExtra("reason"))) {
			this.context.unregisterReceiver(this);
			registered = false;
			callback.onFinished();
		}
	}
}

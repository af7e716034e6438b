package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the lock screen's pager. It consumes nothing, so the pager handles every touch.
 */
public class ActivityTouchListener implements View.OnTouchListener {
	final LockScreenService2 service;

	public ActivityTouchListener(LockScreenService2 service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}

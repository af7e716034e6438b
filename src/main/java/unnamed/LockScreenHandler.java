package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Refreshes the activity's lock state once on creation and again on every message, whatever it
 * holds.
 */
class LockScreenHandler extends Handler{
	
	final LockScreenActivity activity;
	/**
	 * Creates a lock screen handler for given activity
	 * @param activity 
	 */
	LockScreenHandler(LockScreenActivity activity){
		
		super();
		
		this.activity=activity;
		
		this.activity.refreshLockState();
	}
	
	/**
	 * Refreshes the lock state of the activity on every message
	 */
	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		this.activity.refreshLockState();
	}

}

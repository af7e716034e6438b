/*
 * Restores the lock screen after the calculator opened by launchCalculator ends. Each outcome
 * refocuses the first passcode dot, shows the service overlay again and clears launchingExternal.
 * launchCalculator registers this callback with the home key watcher.
 */
package unnamed;

import go.great.ilockscreen.lockscreen.Layout_Activity_Passcode;

class CalculatorCallback implements ActionCallback {
	
	final private LockScreenActivity activity;
	
	CalculatorCallback(LockScreenActivity activity){
		
		this.activity=activity;
	}
	
	@Override
	public void onFinished() {

        Layout_Activity_Passcode.getInstance().passcodeDot1.requestFocus();
        
        LockScreenService2.getInstance().setVisible(true);
        
        LockScreenActivity.launchingExternal = false;
        
	}
	
	@Override
	public void onCancelled() {
		
		 Layout_Activity_Passcode.getInstance().passcodeDot1.requestFocus();
	        
	        LockScreenService2.getInstance().setVisible(true);
	        
	        LockScreenActivity.launchingExternal = false;
		
	}

	@Override
	public void onFailed() {
		
        Layout_Activity_Passcode.getInstance().passcodeDot1.requestFocus();
        
		// Only the failure path guards the overlay and flag updates, so an exception from either
		// call is dropped there instead of propagating.
		try {
			LockScreenService2.getInstance().setVisible(true);
			LockScreenActivity.launchingExternal = false;
		} catch (Exception e) {
			// ignored
		}
		
		
	}

}

/*
 * Disables the system keyguard when the service is created, and listens for screen-on and
 * screen-off broadcasts through a lockScreenReeiver registered at runtime. The keyguard lock and
 * the receiver are kept in fields so that onDestroy can unregister the receiver and re-enable the
 * keyguard before clearing the static instance.
 */
package unnamed;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import receiver.lockScreenReeiver;

public class LockScreenService extends Service{
	
	private static LockScreenService instance;
	private static Context appContext = null;
	private LayoutInflater inflater = null;
	private View overlayView = null;
	private BroadcastReceiver screenReceiver = null;
	IntentFilter screenFilter ;
	private WindowManager windowManager = null;
	private KeyguardManager.KeyguardLock keyguardLock;
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service runs only through startService.
		return null;
	}
	
	public void onCreate()
	{
	  super.onCreate();
	  Log.e("Myservice", "started");
	  instance = this;
		KeyguardManager manager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
		// The lock object is kept, so onDestroy can turn the keyguard back on.
		keyguardLock = manager.newKeyguardLock("keyguard") ;
		keyguardLock.disableKeyguard();
	  registerScreenReceiver();
	}
	
	// UNREGISTER RECEIVER FOR DETECTING WHEN SCREEN IS ON OR OFF
	public void unregisterScreenReceiver()
	{
		try {
			Log.e("unregister", "ACTION_SCREEN_ON_OFF");
			unregisterReceiver(screenReceiver);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		if (screenReceiver==null) {
			Log.e("done", "unregistered Receiver!");
		}
	}

	// REGISTER RECEIVER FOR DETECTING WHEN SCREEN IS ON OR OFF
	public void registerScreenReceiver()
	{
		
		Log.e("register", "ACTION_SCREEN_ON_OFF");
		// One filter carries both SCREEN_OFF and SCREEN_ON. These broadcasts reach only receivers
		// registered at runtime, which is why the receiver is registered here rather than
		// declared.
		screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		screenFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenReceiver = new lockScreenReeiver();	
		registerReceiver(screenReceiver, screenFilter);	
	}

	public int onStartCommand(Intent intent, int flag, int startId)
	{
	  super.onStart(intent, startId);
	 // START_STICKY asks the system to recreate the service after killing it; on that restart the
	 // intent passed to onStartCommand is null.
	 return START_STICKY;
	}
	
	public void onDestroy()
	{
	  Log.e("Myservice", "stopped");
	  unregisterScreenReceiver();
	  // Re-enabling uses the same lock object that onCreate disabled, so onCreate must have run
	  // first.
	  keyguardLock.reenableKeyguard();
	  instance = null;
	  super.onDestroy();
	}

}

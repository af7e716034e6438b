/*
 * Turns Wi-Fi on or off from the unlock screen's toggle through the activity's WifiManager. In
 * step, it registers or unregisters LockScreenService2's Wi-Fi receiver and shows or hides that
 * service's clockIcon view.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.ImageView;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

/**
 * Events of the wifi toggle at {@link Layout_Activity_Unlock}
 */
public class WifiToggleListener implements CompoundButton.OnCheckedChangeListener{

    final Layout_Activity_Unlock unlockActivity;

    public WifiToggleListener(Layout_Activity_Unlock unlockActivity){

        this.unlockActivity = unlockActivity;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    	
    	unlockActivity.wifiToggle.startAnimation(unlockActivity.slideAnimationIn);
    	
        if (isChecked) {
            unlockActivity.wifiManager.setWifiEnabled(true);
            // Checking registers and unchecking unregisters. CompoundButton fires this only on a
            // real state change, so the two calls alternate.
            LockScreenService2.getInstance().registerWifiReceiver();
            LockScreenService2.getInstance().clockIcon.setVisibility(ImageView.VISIBLE);
        } else {
            unlockActivity.wifiManager.setWifiEnabled(false);
            LockScreenService2.getInstance().unregisterWifiReceiver();
            LockScreenService2.getInstance().clockIcon.setVisibility(ImageView.GONE);
        }
    }
}

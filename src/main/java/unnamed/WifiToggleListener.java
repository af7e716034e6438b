package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class WifiToggleListener implements View.OnClickListener {
	final Layout_Activity_Unlock unlockActivity;

	public WifiToggleListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onClick(View v) {
		// wifiOffFlag true means the previous tap took the off branch. This tap passes false to
		// applyWifiState and resets the flag.
		if (unlockActivity.wifiOffFlag) {
			Layout_Activity_Unlock.applyWifiState(unlockActivity, false);
			unlockActivity.wifiLayout.setBackgroundResource(R.drawable.wifiinactive);
			unlockActivity.wifiOffFlag = false;
		} else {
			// Wi-Fi is disabled and the service's receiver is unregistered before the toggle is
			// unchecked and applyWifiState runs.
			unlockActivity.wifiManager.setWifiEnabled(false);
			LockScreenService2.getInstance().unregisterWifiReceiver();
			LockScreenService2.getInstance().clockIcon.setVisibility(View.GONE);
			unlockActivity.wifiToggle.setChecked(false);
			Layout_Activity_Unlock.applyWifiState(unlockActivity, true);
			unlockActivity.wifiLayout
					.setBackgroundResource(R.drawable.wifiactive);
			unlockActivity.wifiOffFlag = true;
		}

	}
}

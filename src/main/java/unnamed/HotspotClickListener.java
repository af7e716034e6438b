package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class HotspotClickListener implements View.OnClickListener {
	final Layout_Activity_Unlock unlockActivity;

	public HotspotClickListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onClick(View v) {
		// With the hotspot on, this tap passes false to applyHotspotState and resets the flag.
		if (unlockActivity.hotspotOn) {
			Layout_Activity_Unlock.applyHotspotState(unlockActivity, false);
			unlockActivity.hotspotLayout.setBackgroundResource(R.drawable.wifiinactive);
			unlockActivity.hotspotOn = false;
		} else {
			// Wi-Fi is disabled and the service's receiver is unregistered before the toggle is
			// unchecked and applyHotspotState runs.
			unlockActivity.wifiManager.setWifiEnabled(false);
			LockScreenService2.getInstance().unregisterWifiReceiver();
			LockScreenService2.getInstance().clockIcon.setVisibility(View.GONE);
			unlockActivity.wifiToggle.setChecked(false);
			Layout_Activity_Unlock.applyHotspotState(unlockActivity, true);
			unlockActivity.hotspotLayout
					.setBackgroundResource(R.drawable.wifiactive);
			unlockActivity.hotspotOn = true;
		}

	}
}

/*
 * Runs eight seconds after airplane mode is turned off. It restores the operator name in
 * LockScreenService2's status view and resets the Bluetooth and Wi-Fi toggles from the current
 * radio state. It reaches the unlock activity only through the AirplaneToggleListener that posted
 * it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

/** Wraps code for operatorText.setText() for AirplaneToggleListener.onCheckedChanged(). */
class NetworkStatusUpdater implements Runnable {
	final AirplaneToggleListener toggleListener;
	NetworkStatusUpdater(AirplaneToggleListener toggleListener) {
		this.toggleListener = toggleListener;
	}
	@Override
	public void run() {
		// Any exception while setting the operator text is logged and swallowed, so the toggle
		// updates below still run.
		try {
			LockScreenService2.getInstance().operatorText.setVisibility(View.VISIBLE);
			LockScreenService2.getInstance().operatorText
					.setText(Layout_Activity_Unlock.getTelephonyManager(toggleListener.unlockActivity).getNetworkOperatorName());
			LockScreenService2.getInstance().operatorText.startAnimation(toggleListener.unlockActivity.slideAnimationIn);
			LockScreenService2.getInstance().operatorText
					.setTypeface(toggleListener.unlockActivity.regularFont);
		} catch (Exception e) {
			Log.e("network name", "not accessed");
		}
		// The Bluetooth toggle is set from the adapter's actual state; no adapter reads as off.
		if (toggleListener.unlockActivity.bluetoothAdapter != null
				&& toggleListener.unlockActivity.bluetoothAdapter.isEnabled()) {
			toggleListener.unlockActivity.bluetoothToggle.setChecked(true);
		} else {
			toggleListener.unlockActivity.bluetoothToggle.setChecked(false);
		}

		// The Wi-Fi state is compared as text with "1", which is WifiManager.WIFI_STATE_DISABLED.
		// Every other state, including enabling, disabling and unknown, checks the toggle.
		if (String.valueOf(toggleListener.unlockActivity.wifiManager.getWifiState()).equalsIgnoreCase(
				"1")) {
			toggleListener.unlockActivity.wifiToggle.setChecked(false);
		} else {
			toggleListener.unlockActivity.wifiToggle.setChecked(true);
		}
	}
	
}

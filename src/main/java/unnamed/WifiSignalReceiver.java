package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi scan-results receiver of LockScreenService2. It shows the service's Wi-Fi icon as active
 * while Wi-Fi is on with a signal, and as inactive otherwise.
 */
public class WifiSignalReceiver extends BroadcastReceiver {
	final LockScreenService2 service;

	public WifiSignalReceiver(LockScreenService2 service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		int level = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5);
		if (wifiManager.isWifiEnabled() && level > 0) {
			service.wifiIcon.setImageResource(R.drawable.wifiactive);
		} else {
			service.wifiIcon.setImageResource(R.drawable.wifiinactive);
		}
	}
}

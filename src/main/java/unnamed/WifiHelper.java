package unnamed;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * The Wi-Fi hotspot switch. It calls the WifiManager's hotspot methods (isWifiApEnabled,
 * getWifiApConfiguration, setWifiApEnabled) by reflection; where this Android version lacks one or
 * refuses it, the call reads as off, no configuration, or does nothing.
 */
public class WifiHelper {
	private final WifiManager wifiManager;

	private WifiHelper(WifiManager wifiManager) {
		this.wifiManager = wifiManager;
	}

	public static WifiHelper getInstance(WifiManager wifiManager) {
		return wifiManager == null ? null : new WifiHelper(wifiManager);
	}

	public boolean isEnabled() {
		try {
			return (Boolean) wifiManager.getClass().getMethod("isWifiApEnabled").invoke(wifiManager);
		} catch (Exception e) {
			Log.w("WifiHelper", "isWifiApEnabled: " + e);
			return false;
		}
	}

	public WifiConfiguration getConfiguration() {
		try {
			return (WifiConfiguration) wifiManager.getClass().getMethod("getWifiApConfiguration").invoke(wifiManager);
		} catch (Exception e) {
			Log.w("WifiHelper", "getWifiApConfiguration: " + e);
			return null;
		}
	}

	public void setEnabled(WifiConfiguration config, boolean enabled) {
		try {
			wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
					.invoke(wifiManager, config, enabled);
		} catch (Exception e) {
			Log.w("WifiHelper", "setWifiApEnabled: " + e);
		}
	}
}

/*
 * Keeps the lock screen's battery readout current from battery broadcasts. On each broadcast it
 * restarts the service's phone-state listening, shows or hides the charging icon, picks a battery
 * image by level band and writes the level as a percentage. It writes straight into the view and
 * typeface fields of the LockScreenService2 it was built with. setupView registers it only after
 * those fields are bound and the typeface is loaded.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;

/**
 * BroadcastReceiver changes the battery icon in the lock screen and
 * displays the battery level in percentage.
 */
class BatteryReceiver extends BroadcastReceiver {
    final LockScreenService2 service;
    BatteryReceiver(LockScreenService2 service){
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on every battery broadcast, so signal listening is renewed each time the battery
        // state changes.
        service.startSignalListening();
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Only the charging status shows the icon. Full, discharging, not charging and the -1
        // default for a missing extra all hide it.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            Log.e("charge", "Plug");
            service.chargingIcon.setVisibility(View.VISIBLE);
        } else {
            Log.e("charge", "UnPlug");
            service.chargingIcon.setVisibility(View.GONE);
        }

        // A missing level reads as 0. Each band includes its upper bound: level 45 falls in 40 <
        // level ≤ 50 and gets battery_50, and 99 gets battery_100. A level of 0 or outside 1..100
        // matches no band and keeps the previous image.
        int level = intent.getIntExtra("level", 0);
        if (level > 0 && level <= 5) {
            service.batteryIcon.setImageResource(R.drawable.battery_5);
        } else if (level > 5 && level <= 10) {
            service.batteryIcon.setImageResource(R.drawable.battery_10);
        } else if (level > 10 && level <= 20) {
            service.batteryIcon.setImageResource(R.drawable.battery_20);
        } else if (level > 20 && level <= 30) {
            service.batteryIcon.setImageResource(R.drawable.battery_30);
        } else if (level > 30 && level <= 40) {
            service.batteryIcon.setImageResource(R.drawable.battery_40);
        } else if (level > 40 && level <= 50) {
            service.batteryIcon.setImageResource(R.drawable.battery_50);
        } else if (level > 50 && level <= 60) {
            service.batteryIcon.setImageResource(R.drawable.battery_60);
        } else if (level > 60 && level <= 70) {
            service.batteryIcon.setImageResource(R.drawable.battery_70);
        } else if (level > 70 && level <= 80) {
            service.batteryIcon.setImageResource(R.drawable.battery_80);
        } else if (level > 80 && level <= 90) {
            service.batteryIcon.setImageResource(R.drawable.battery_90);
        } else if (level > 90 && level <= 98) {
            service.batteryIcon.setImageResource(R.drawable.battery_98);
        } else if (level > 98 && level <= 100) {
            service.batteryIcon.setImageResource(R.drawable.battery_100);
        }
        // The text is written for every level, including 0, which shows as "0%".
        service.batteryText.setTypeface(service.typeface);
        service.batteryText.setText(String.valueOf(level) + "%");
    }
}

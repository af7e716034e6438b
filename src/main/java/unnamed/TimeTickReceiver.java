/*
 * Refreshes the unlock screen's clock and date on each minute-tick broadcast. It reads the 12-hour
 * hour from Calendar, pads hours and minutes to two digits and shows hour 0 as 12. It converts to
 * 24-hour form when the "Hours" preference reads "Yes". The date line is weekday, day of month and
 * month name.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeTickReceiver extends BroadcastReceiver {
	final Layout_Activity_Unlock unlockActivity;

	public TimeTickReceiver(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Only ACTION_TIME_TICK updates the views; any other action is ignored.
		if (action.equals(Intent.ACTION_TIME_TICK)) {

			Calendar c = Calendar.getInstance();
			// Calendar.HOUR runs 0 to 11, so noon and midnight both arrive as 0 and become "12"
			// below; AM_PM tells them apart.
			int hour = c.get(Calendar.HOUR);
			int minute = c.get(Calendar.MINUTE);
			int ampm = c.get(Calendar.AM_PM);
			int day = c.get(Calendar.DAY_OF_MONTH);
			Log.i("AM PM", ampm + "");
			String date = String.valueOf(day);
			String hours = String.valueOf(hour);
			String minutes = String.valueOf(minute);

			if (minutes.length() < 2) {
				minutes = "0" + minutes;
			}

			if (hours.length() < 2) {
				hours = "0" + hours;
			}
			if (hours.equalsIgnoreCase("00")) {
				hours = "12";
			}

			// In 24 hour format
			if (Layout_Activity_Unlock.readPreference(unlockActivity, "Hours")
					.equalsIgnoreCase("Yes")) {
				Log.i("hrs1", Integer.parseInt(hours) + "");
				// Traced: 12:05 AM becomes "00"; 3 PM arrives as "03" and becomes "15"; 12 PM
				// stays "12"; AM hours keep their padded value, such as "09".
				if (ampm == Calendar.AM && hours.trim().equalsIgnoreCase("12")) {
					hours = "00";
				} else {
					if (ampm == Calendar.PM) {
						Log.i("hrs2", Integer.parseInt(hours) + "");
						if (hours.trim().equalsIgnoreCase("12")) {
							hours = "12";
						} else {
							// The addition happens before the string concatenation, so "03" gives
							// 3 + 12 = 15, then "15".
							hours = Integer.parseInt(hours) + 12 + "";
						}
					}
				}

			}

			unlockActivity.timeText.setTypeface(unlockActivity.lightFont);
			unlockActivity.dateText.setTypeface(unlockActivity.regularFont);

			// Both formats use the default locale, so weekday and month names follow the device
			// language.
			SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
			SimpleDateFormat monthFormat = new SimpleDateFormat("MMMMMMMMM");
			String completeDay = dayFormat.format(new Date());
			unlockActivity.timeText.setText(hours + ":" + minutes);
			unlockActivity.dateText.setText(completeDay + ", " + date + " "
					+ monthFormat.format(c.getTime()));
		}
	}
}

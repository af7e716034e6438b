package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import go.great.ilockscreen.lockscreen.Layout_Activity_Passcode;

/** Called when emergency call button is pressed. */
public class EmergencyCallListener implements View.OnClickListener {
	final Layout_Activity_Passcode passcodeActivity;

	public EmergencyCallListener(Layout_Activity_Passcode passcodeActivity) {
		this.passcodeActivity = passcodeActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent("com.android.phone.EmergencyDialer.DIAL");
		// NEW_TASK lets the dialer start from the context getAppContext returns. EXCLUDE_FROM_RECENTS
		// keeps it out of the recent-apps list.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		Layout_Activity_Passcode.getAppContext().startActivity(intent);
		// The dial request is sent before the vibration. Vibration happens only when the
		// preference reads "Yes", in any case.
		if (Layout_Activity_Passcode.readPreferenceFor(passcodeActivity, "Vibration")
				.equalsIgnoreCase("Yes")) {
			Vibrator v = (Vibrator) Layout_Activity_Passcode.getAppContext()
					.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(50);
		}
	}
}

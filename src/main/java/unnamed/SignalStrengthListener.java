package unnamed;

import android.telephony.PhoneStateListener;
import android.view.View;

/**
 * {@link PhoneStateListener} listens for change in signal so
 * that correct image file of the signal icon is set.
 *
 */
class SignalStrengthListener extends PhoneStateListener {
	final LockScreenService2 service;
	SignalStrengthListener(LockScreenService2 service){
		this.service = service;
	}
    
    @Override
    @Deprecated
    public void onSignalStrengthChanged(int asu){
        // ASU is scaled against 31; for example, asu 15 gives (15/31)*100 = 48.39, truncated to
        // 48, which falls in the band above 40 up to 60. The unknown reading 99 counts as no signal.
        int percentage	=	asu == 99 ? 0 : ((int)(((double)asu/31)*100));
        if (percentage > 0) {
            // A reading in one of the bands shows the icon again and clears "No Network".
            service.signalIcon.setVisibility(View.VISIBLE);
            service.networkText.setText("");
        }
        // Values above 31 give more than 100 and land in the top band.
        if (percentage > 0 && percentage <= 20) {
            service.signalIcon.setImageResource(R.drawable.signal_1);
        } else if (percentage > 20 && percentage <= 40) {
            service.signalIcon.setImageResource(R.drawable.signal_2);
        } else if (percentage > 40 && percentage <= 60) {
            service.signalIcon.setImageResource(R.drawable.signal_3);
        } else if (percentage > 60 && percentage <= 80) {
            service.signalIcon.setImageResource(R.drawable.signal_4);
        } else if (percentage > 80) {
            service.signalIcon.setImageResource(R.drawable.signal_5);
        } else {
            // A percentage of 0 or less hides the signal icon and shows "No Network".
            service.signalIcon.setVisibility(View.GONE);
            service.networkText.setTypeface(service.typeface);
            service.networkText.setText("No Network");
        }
        super.onSignalStrengthChanged(asu);
    }
}

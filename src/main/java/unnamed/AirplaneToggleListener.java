/*
 * Reacts to the airplane toggle on the unlock screen by updating the status views held by the
 * LockScreenService2 singleton and switching airplane mode through the unlock activity. Turning it
 * on hides the signal and network views, blanks the operator text, slides in the airplane icon and
 * unchecks the Bluetooth and Wi-Fi toggles. Turning it off slides the airplane icon out, shows the
 * signal icon and hands the operator-name and toggle refresh to NetworkStatusUpdater eight seconds
 * later.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class AirplaneToggleListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final Layout_Activity_Unlock unlockActivity;

	public AirplaneToggleListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		LockScreenService2.getInstance().signalIcon.startAnimation(unlockActivity.slideAnimationIn);

		if (isChecked) {
			LockScreenService2.getInstance().signalIcon.setVisibility(View.GONE);
			LockScreenService2.getInstance().operatorText.startAnimation(unlockActivity.slideAnimationIn);
			LockScreenService2.getInstance().operatorText.setText("");
			LockScreenService2.getInstance().networkText.setVisibility(View.GONE);
			// A new translation is built on each check: 20 pixels left to the resting position,
			// 500 ms, played once. It is stored on the activity before the airplane icon starts
			// it.
			unlockActivity.slideAnimation = new TranslateAnimation(-20, 0, 0, 0);
			unlockActivity.slideAnimation.setDuration(500);
			unlockActivity.slideAnimation.setRepeatCount(0);
			unlockActivity.slideAnimation
					.setRepeatMode(0);
			// Fill-after is set on the shared slideAnimationIn, so every view animated with it
			// keeps the end state once it finishes.
			unlockActivity.slideAnimationIn.setFillAfter(true);
			LockScreenService2.getInstance().airplaneIcon.setVisibility(View.VISIBLE);
			LockScreenService2.getInstance().airplaneIcon.startAnimation(unlockActivity.slideAnimation);
			LockScreenService2.getInstance().airplaneIcon.setImageResource(R.drawable.status_airplane);
			unlockActivity.bluetoothToggle.setChecked(false);
			unlockActivity.wifiToggle.setChecked(false);
			unlockActivity.setAirplaneMode(true);
		} else {
			LockScreenService2.getInstance().airplaneIcon
					.startAnimation(AnimationUtils.loadAnimation(Layout_Activity_Unlock.getAppContext(),
							R.anim.slide_out_left));
			LockScreenService2.getInstance().signalIcon.setVisibility(View.VISIBLE);
			unlockActivity.setAirplaneMode(false);
			// NetworkStatusUpdater runs 8000 ms later on this thread's looper. new Handler() needs
			// a looper on the calling thread, which the UI thread of this callback has.
			new Handler().postDelayed(new NetworkStatusUpdater(this), 8000);
		}
	}
}

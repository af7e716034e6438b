package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;

import go.great.ilockscreen.lockscreen.Layout_Activity_Passcode;

/**
 * Page-change listener of the lock screen's pager. Swiping to page 0 unlocks when no passcode is
 * set; with a passcode, page 0 is the keypad and its first dot takes focus.
 */
public class PasscodeSwipeListener implements ViewPager.OnPageChangeListener {
	final LockScreenService2 service;

	public PasscodeSwipeListener(LockScreenService2 service) {
		this.service = service;
	}

	@Override
	public void onPageSelected(int position) {
		if (position != 0) {
			return;
		}
		if (service.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("SetPasscode", "0").equalsIgnoreCase("Yes")) {
			Layout_Activity_Passcode.getInstance().passcodeDot1.requestFocus();
		} else {
			service.hideLockScreen();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

/*
 * Hides the unlock screen's slide hint as soon as the drawer starts moving and decides at the end
 * of each scroll whether it comes back.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.SlidingDrawer;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class DrawerScrollListener implements SlidingDrawer.OnDrawerScrollListener {
	final Layout_Activity_Unlock unlockActivity;

	public DrawerScrollListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onScrollStarted() {
		unlockActivity.slideHintText.setVisibility(View.GONE);
	}

	@Override
	public void onScrollEnded() {
		if (unlockActivity.slidingDrawer.isMoving()) {
			unlockActivity.slideHintText.setVisibility(View.GONE);
		}
		Log.e("slider", unlockActivity.slidingDrawer.isOpened() + "");
		// Only a drawer left closed shows the hint again. A drag that ends with the drawer opened
		// keeps it hidden.
		if (!unlockActivity.slidingDrawer.isOpened()) {
			unlockActivity.slideHintText.setVisibility(View.VISIBLE);
		}
	}
}

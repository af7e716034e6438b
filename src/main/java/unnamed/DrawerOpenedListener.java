/*
 * Mirrors DrawerClosedListener: when the sliding drawer opens, sets the unlock activity's isLocked
 * flag to true, hides the slide hint and shows the open handle image.
 */
package unnamed;

import android.view.View;
import android.widget.SlidingDrawer;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class DrawerOpenedListener implements SlidingDrawer.OnDrawerOpenListener {
	final Layout_Activity_Unlock unlockActivity;

	public DrawerOpenedListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onDrawerOpened() {
		unlockActivity.isLocked = true;
		unlockActivity.slideHintText.setVisibility(View.GONE);
		unlockActivity.slideHandleIcon.setImageResource(R.drawable.drawer_handle_open);
	}
}

/*
 * When the sliding drawer closes, clears the unlock activity's isLocked flag, shows the slide hint
 * again and switches the handle image to its closed drawable.
 */
package unnamed;

import android.view.View;
import android.widget.SlidingDrawer;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class DrawerClosedListener implements SlidingDrawer.OnDrawerCloseListener {
	final Layout_Activity_Unlock unlockActivity;

	public DrawerClosedListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onDrawerClosed() {
		unlockActivity.isLocked = false;
		unlockActivity.slideHintText.setVisibility(View.VISIBLE);
		unlockActivity.slideHandleIcon.setImageResource(R.drawable.drawer_handle_closed);
	}
}

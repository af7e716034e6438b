/*
 * Supplies the two pages of the lock screen's ViewPager: position 0 is a Layout_Activity_Passcode
 * page and position 1 a Layout_Activity_Unlock page. Each page is built by its static create and
 * shown at once. The created view itself serves as the page key, so isViewFromObject is an
 * identity check.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import go.great.ilockscreen.lockscreen.Layout_Activity_Passcode;
import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

public class PasscodePagerAdapter extends PagerAdapter {
    private Context context;

    public PasscodePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast follows the position, so each page gets its own teardown: removeFromParent for
        // the passcode page and release for the unlock page.
        if (position == 0) {
            ((Layout_Activity_Passcode) object).removeFromParent();
        }

        if (position == 1) {
            ((Layout_Activity_Unlock) object).release();
        }

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout view;

        Log.w("msg", position + "");

        // Any position other than 0 yields the unlock page; with a count of 2, that is only
        // position 1.
        if (position == 0) {
            view = Layout_Activity_Passcode.create(context, container);
            ((Layout_Activity_Passcode) view).show();
        } else {
            view = Layout_Activity_Unlock.create(context, container);
            ((Layout_Activity_Unlock) view).show();
        }

        return view;

    }

    @Override
    public int getItemPosition(Object object) {
        // The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps the existing
        // pages.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

}

package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The "Scale" page animation: the pages scale down to half size as they move off the centre.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

	public ZoomPageTransformer(Context context) {
	}

	@Override
	public void transformPage(View page, float position) {
		float scale = 1 - Math.min(Math.abs(position), 1) * 0.5f;
		page.setScaleX(scale);
		page.setScaleY(scale);
	}
}

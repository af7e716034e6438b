package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The "Pivot" page animation: the pages swing about the middle of their bottom edge as they slide.
 */
public class NoOpPageTransformer implements ViewPager.PageTransformer {

	public NoOpPageTransformer(Context context) {
	}

	@Override
	public void transformPage(View page, float position) {
		page.setPivotX(page.getWidth() * 0.5f);
		page.setPivotY(page.getHeight());
		page.setRotation(-30f * Math.max(-1, Math.min(position, 1)));
	}
}

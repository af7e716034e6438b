package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The "Depth" page animation: the page on the left slides as usual, the page on the right stays in
 * place behind it, fading and shrinking into the depth.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.75f;

	public DepthPageTransformer(Context context) {
	}

	@Override
	public void transformPage(View page, float position) {
		if (position < -1 || position > 1) {
			page.setAlpha(0);
		} else if (position <= 0) {
			page.setAlpha(1);
			page.setTranslationX(0);
			page.setScaleX(1);
			page.setScaleY(1);
		} else {
			page.setAlpha(1 - position);
			// Cancels the pager's slide so the page stays where it is.
			page.setTranslationX(page.getWidth() * -position);
			float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
			page.setScaleX(scale);
			page.setScaleY(scale);
		}
	}
}

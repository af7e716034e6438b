package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The "Fade" page animation: the pages stay in place and cross-fade instead of sliding.
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

	public FadePageTransformer(Context context) {
	}

	@Override
	public void transformPage(View page, float position) {
		page.setTranslationX(page.getWidth() * -position);
		page.setAlpha(1 - Math.min(Math.abs(position), 1));
	}
}

package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The "Zoom" page animation: the pages shrink and fade as they leave the centre (zoom out).
 */
public class CardPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.5f;

	public CardPageTransformer(Context context) {
	}

	@Override
	public void transformPage(View page, float position) {
		if (position < -1 || position > 1) {
			page.setAlpha(0);
			return;
		}
		float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
		float vertMargin = page.getHeight() * (1 - scale) / 2;
		float horzMargin = page.getWidth() * (1 - scale) / 2;
		// Pulls the shrunk page back towards the centre.
		page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
	}
}

package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page transformer that "Pivot" picks: as its name says, it leaves the pages as they are, so
 * they slide plainly.
 */
public class NoOpPageTransformer implements ViewPager.PageTransformer {

	public NoOpPageTransformer(Context context) {
	}

	@Override
	public void transformPage(View page, float position) {
	}
}

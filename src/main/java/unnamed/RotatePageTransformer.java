package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The "3D" page animation: the pages turn about their shared edge like the faces of a cube.
 */
public class RotatePageTransformer implements ViewPager.PageTransformer {

	public RotatePageTransformer(Context context) {
	}

	@Override
	public void transformPage(View page, float position) {
		page.setPivotX(position < 0 ? page.getWidth() : 0);
		page.setPivotY(page.getHeight() * 0.5f);
		page.setRotationY(90f * position);
	}
}

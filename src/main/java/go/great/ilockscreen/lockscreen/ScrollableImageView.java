package go.great.ilockscreen.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The lock screen's background picture (lock_background in lock_layout_old): the picture fills the
 * screen width from the top, keeping its aspect ratio, and what lies below the view can be scrolled
 * into sight with scrollTo.
 */
public class ScrollableImageView extends ImageView {
	private int screenWidth;

	public ScrollableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setoriginalImage(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		float scale = (float) screenWidth / bitmap.getWidth();
		matrix.setScale(scale, scale);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		setImageBitmap(bitmap);
	}
}

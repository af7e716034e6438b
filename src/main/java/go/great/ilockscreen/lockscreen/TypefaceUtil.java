/*
 * A TextView subclass that, in each of its three constructors, stores the context and applies a
 * Helvetica Neue font loaded from the app's assets.
 */
package go.great.ilockscreen.lockscreen;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceUtil extends TextView {

	Context context;

	public TypefaceUtil(Context context, AttributeSet attrs, int defStyleAttr) {
		super( context, attrs, defStyleAttr );
		this.context = context;
		applyTypeface();
	}

	public TypefaceUtil(Context context, AttributeSet attrs) {
		super( context, attrs );

		this.context = context;
		applyTypeface();
	}

	public TypefaceUtil(Context context) {
		super( context );

		this.context = context;
		applyTypeface();
	}

	/**
	 * Reads the assets through the stored context, so each constructor assigns context before
	 * calling this.
	 */
	private void applyTypeface() {
		Typeface customFont = Typeface.createFromAsset( context.getAssets(),
				"font/HelveticaNeueLTStd-Lt.otf" );
		setTypeface( customFont );
	}
}

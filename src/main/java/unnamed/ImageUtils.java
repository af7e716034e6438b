package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * Scales the lock-screen wallpaper before Activity_Home saves it.
 */
public class ImageUtils {

    /**
     * Scales both sides to the given percentage; 40 gives 40% of the width and of the height.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int percent) {
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * percent / 100,
                bitmap.getHeight() * percent / 100, true);
    }

    /**
     * Scales to the screen's width, keeping the picture's proportions.
     */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Stand-in for an app of the promoted-apps feed (the maker's cross-promotion service, an ad
 * service, not rebuilt): six made-up sample apps, each with a solid-colour icon. Nothing is
 * fetched.
 */
public class ThumbnailItem {
    static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00ACC1};
    private final String title;
    private final String packageId;
    private final int color;

    ThumbnailItem(int number, int color) {
        this.title = "Sample App " + number;
        this.packageId = "com.example.sample" + number;
        this.color = color;
    }

    public static ArrayList<ThumbnailItem> getItems() {
        ArrayList<ThumbnailItem> items = new ArrayList<ThumbnailItem>();
        for (int i = 0; i < COLORS.length; i++) {
            items.add(new ThumbnailItem(i + 1, COLORS[i]));
        }
        return items;
    }

    public Bitmap getIcon() {
        Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageId() {
        return packageId;
    }
}

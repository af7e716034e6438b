package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a slide of the promoted-apps feed (the maker's cross-promotion service, an ad
 * service, not rebuilt): one slide per ThumbnailItem app, its picture a local placeholder
 * drawable (promo_N, the app's icon colour), so nothing is fetched.
 */
public class SliderInfo {
    static final int[] IMAGES = {R.drawable.promo_1, R.drawable.promo_2, R.drawable.promo_3,
            R.drawable.promo_4, R.drawable.promo_5, R.drawable.promo_6};
    public String title;
    public int image;
    private String packageId;

    public static ArrayList<SliderInfo> getItems() {
        ArrayList<SliderInfo> items = new ArrayList<SliderInfo>();
        ArrayList<ThumbnailItem> apps = ThumbnailItem.getItems();
        for (int i = 0; i < apps.size(); i++) {
            SliderInfo item = new SliderInfo();
            item.title = apps.get(i).getTitle();
            item.image = IMAGES[i];
            item.packageId = apps.get(i).getPackageId();
            items.add(item);
        }
        return items;
    }

    public String getPackageId() {
        return packageId;
    }
}

/*
 * Shows the theme picker: it loads a banner and an interstitial ad, fills the shared colors list
 * and binds a grid to ThemeGridAdapter with the fixed list of theme drawables. Pressing back shows
 * the interstitial if it has loaded, then closes the screen.
 */
package go.great.ilockscreen.lockscreen;

import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ThemeGridAdapter;

public class Activity_Select_Theme extends BaseActivity {

    GridView gridView;
    /**
     * The 36 theme drawables in grid order; public and static so other classes can read them by
     * position.
     */
    public static int[] themeIds = {R.drawable.theme_1,
            R.drawable.theme_2, R.drawable.theme_3, R.drawable.theme_4, R.drawable.theme_5, R.drawable.theme_6, R.drawable.theme_7, R.drawable.theme_8,
            R.drawable.theme_9, R.drawable.theme_10, R.drawable.theme_11, R.drawable.theme_12, R.drawable.theme_13, R.drawable.theme_14,
            R.drawable.theme_15, R.drawable.theme_16, R.drawable.theme_17, R.drawable.theme_18, R.drawable.theme_19, R.drawable.theme_20,
            R.drawable.theme_21, R.drawable.theme_22, R.drawable.theme_23, R.drawable.theme_24, R.drawable.theme_25, R.drawable.theme_26,
            R.drawable.theme_27, R.drawable.theme_28, R.drawable.theme_29, R.drawable.theme_30, R.drawable.theme_31, R.drawable.theme_32,
            R.drawable.theme_33, R.drawable.theme_34, R.drawable.theme_35, R.drawable.theme_36
};

    /**
     * A static list that is never cleared, so each onCreate adds to what earlier screens left in
     * it.
     */
    public static ArrayList colors = new ArrayList();

    private AdView adView;
    private InterstitialAd interstitial;

    private void loadInterstitial() {
        // Create an ad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_ad_unit_id));


        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Reloads when the current ad is not ready, for example after it failed to load.
        if (!interstitial.isLoaded()){
            loadInterstitial();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_theme);

        // Lookup your {@link AdView}
        adView = (AdView) findViewById(R.id.adView);

        // Create and load ad request for this {@link AdView}
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        loadInterstitial();


        // With 36 themes the loop runs 36 / 2 + 2 = 20 times and adds 3 entries each time, so 60
        // entries per onCreate; a second visit leaves 120.
        for (int i = 0; i < themeIds.length / 2 +2; i++) {
            colors.add("#e7335a");
            colors.add("#29a5c9");
            colors.add("#e6a01a");

        }


        gridView = (GridView) findViewById(R.id.gridView);
        // The adapter gets the same themeIds array that other classes read.
        gridView.setAdapter(new ThemeGridAdapter(this,themeIds));
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The ad shows only if it has finished loading; the screen closes either way.
        if (interstitial.isLoaded()){
            interstitial.show();
        }
        finish();
    }
}

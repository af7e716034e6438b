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
     * The grid shows themes in this array order, because the adapter receives it as is.
     */
    public static int[] themeIds = {2130837868,
            2130837889, 2130837898, 2130837899, 2130837900, 2130837901, 2130837902, 2130837903,
            2130837869, 2130837870, 2130837871, 2130837872, 2130837873, 2130837874,
            2130837875, 2130837876, 2130837877, 2130837878, 2130837879, 2130837880,
            2130837881, 2130837882, 2130837883, 2130837884, 2130837885, 2130837886,
            2130837887, 2130837888, 2130837890, 2130837891, 2130837892, 2130837893,
            2130837894, 2130837895, 2130837896, 2130837897
};

    /**
     * Filled in onCreate by cycling three hex colors. It is static, so entries remain after this
     * activity finishes.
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
        // interstitial is set in onCreate before the first onResume, so it is never null here.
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


        // With 36 theme ids the loop runs 36 / 2 + 2 = 20 times and appends 60 colors. That is at
        // least one per theme.
        for (int i = 0; i < themeIds.length / 2 +2; i++) {
            colors.add("#e7335a");
            colors.add("#29a5c9");
            colors.add("#e6a01a");

        }


        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(new ThemeGridAdapter(this,themeIds));
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if it has already loaded, then always finishes.
        if (interstitial.isLoaded()){
            interstitial.show();
        }
        finish();
    }
}

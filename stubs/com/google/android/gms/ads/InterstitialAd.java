package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads InterstitialAd (ad services are not rebuilt): it never loads, so
 * isLoaded() is always false and show() does nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

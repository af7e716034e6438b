package unnamed;

import android.content.Context;

/**
 * Stand-in for the interstitial ad of StartActivity (ad services are not rebuilt): the same
 * never-loading InterstitialAd.
 */
public class InterstitialHelper extends InterstitialAd {
    public InterstitialHelper(Context context) {
        super(context);
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads AdRequest and its Builder (ad services are not rebuilt): carries
 * nothing.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

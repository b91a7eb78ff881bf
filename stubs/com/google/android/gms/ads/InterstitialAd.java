// Stand-in for the ad service's interstitial (play-services-ads is served by no registry here):
// it never loads an ad, so isLoaded() is always false and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The ID is dropped here. The library's interstitial throws from loadAd when no ad unit ID has
     * been set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * This does nothing, where the library would display a loaded ad.
     */
    public void show() {
    }
}

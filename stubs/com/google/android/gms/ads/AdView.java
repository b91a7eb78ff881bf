// Stand-in for the ad service's banner (play-services-ads is served by no registry here):
// an empty frame that can stand in a layout and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The library's banner needs an ad size and an ad unit ID before loadAd and throws without them.
 * This frame has neither and accepts loadAd at any time.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Serves no ad: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}

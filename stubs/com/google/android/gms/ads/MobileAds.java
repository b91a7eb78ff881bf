// Stand-in for the ad service's start-up (play-services-ads is served by no registry here):
// there is nothing to start, so the listener is told at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs inside initialize, before it returns, and gets an empty status. The
        // library calls it later, once its adapters have started, with a status that describes
        // them.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}

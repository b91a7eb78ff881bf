// Stand-in for the ad service's start-up status (play-services-ads is served by no registry here).
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods, where the library's status reports each adapter's state.
 */
public interface InitializationStatus {
}

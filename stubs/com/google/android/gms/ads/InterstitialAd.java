// Stand-in for the AdMob SDK's InterstitialAd (an ad service, not rebuilt here): no ad network
// is reachable, so it never loads and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        // Always false, unlike the real one, which turns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}

// Stand-in for the StartApp SDK's StartAppAd (an ad service, not rebuilt here): no splash ad
// can be had, so none is shown.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    /**
     * The real SDK shows a splash ad over the activity.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }
}

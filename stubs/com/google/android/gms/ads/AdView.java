// Stand-in for the AdMob SDK's AdView (an ad service, not rebuilt here): no ad network is
// reachable, so every load fails as an offline SDK's would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    /** The error code the real SDK reports when the network can't be reached. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Reports the failure later on the main looper, to the listener set by then. */
    public void loadAd(AdRequest request) {
        // Always fails here, while the real AdView requests an ad over the network and calls
        // onAdLoaded on success.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}

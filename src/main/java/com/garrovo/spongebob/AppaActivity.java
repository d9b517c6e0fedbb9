/*
 * Application object holding state shared by every screen: the downloaded menu list, the menu URL
 * and one AdMob interstitial. onCreate stores the instance in the static me field for getInstance,
 * initialises the image loader and loads the interstitial. The interstitial is reloaded after each
 * close. showInterstitial shows it only when it is loaded and outside the wait window that doWait
 * opens for waitTime milliseconds.
 */
package com.garrovo.spongebob;

import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class AppaActivity extends MultiDexApplication implements Pengaturan {
    /**
     * Set in onCreate; getInstance returns null until the application has been created.
     */
    public static AppaActivity me;

    /**
     * Filled by Beranda's parser and read by index in MenuAdapter and VideoViewAct; it lives only
     * as long as the process.
     */
    public ArrayList<ListVideo> menulist = new ArrayList<ListVideo>();
    public ArrayList<AdsInfo> adList = new ArrayList<AdsInfo>();
    public Boolean adsWait = false;
    public Handler dHandler = new Handler();
    public String JSONUrl = Pengaturan.MAY_LINK;

    private InterstitialAd mInterstitial;
    private int waitTime = JARAK_INTERSTITIAL;

    @Override
	public void onCreate()
	{
		super.onCreate();
        me = this;
        AppEventsLogger.activateApp(this);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(Pengaturan.KODE_ADMOB_INTERS);
        mInterstitial.loadAd(new AdRequest.Builder().build());
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Starts loading the next ad after each close, so a later showInterstitial has one
                // ready.
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
	}

    public static AppaActivity getInstance() {
        return me;
    }

    /**
     * Blocks showInterstitial for waitTime ms. With JARAK_INTERSTITIAL at 0, the flag resets as
     * soon as the handler's looper runs the posted task.
     */
    public void doWait() {
        adsWait = true;
        dHandler.postDelayed(new Runnable() {
            public void run() {
                adsWait = false;
            }
        }, waitTime);
    }

    /**
     * Does nothing when no ad is loaded yet or while the wait window is open.
     */
    public void showInterstitial() {
        if (mInterstitial.isLoaded() && !adsWait) {
            mInterstitial.show();
            doWait();
        }
    }
}

/*
 * Launch screen that starts the StartApp SDK, shows its splash and places an AdMob
 * medium-rectangle banner. If that banner fails to load, a StartApp banner is added instead. It
 * then gates entry by comparing the running package name with the Base64-decoded
 * Pengaturan.KUNCIQ. On a match, tapping the cucus layout opens Beranda, finishes this screen and
 * asks the shared AppaActivity for an interstitial; otherwise the activity finishes at once.
 */
package com.garrovo.spongebob.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garrovo.spongebob.AppaActivity;
import com.garrovo.spongebob.Pengaturan;
import com.garrovo.spongebob.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.nio.charset.StandardCharsets;

public class Awal extends Activity implements Pengaturan {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialised before showSplash so the splash call runs against a started SDK.
        StartAppSDK.init(this, KODE_STARTAPP, false);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                .setTheme(SplashConfig.Theme.DEEP_BLUE)
                .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );

        setContentView(R.layout.activity_awal);

        // loadAd must come after setContentView because it looks up iklanjoss in the inflated
        // layout; before inflation findViewById would return null.
        loadAd();

        LinearLayout kesebelah = findViewById(R.id.cucus);

        // The decoded bytes are read as UTF-8 so the resulting string can be compared with the
        // package name the app is running under.
        byte[] paketEncode = android.util.Base64.decode(Pengaturan.KUNCIQ, Base64.DEFAULT);
        String paket = new String(paketEncode, StandardCharsets.UTF_8);
        String paketSaiki = getApplicationContext().getPackageName();

        // Only on a match does the screen become usable; any other package name closes it with no
        // path to Beranda.
        if(paketSaiki.equals(paket)) {
            kesebelah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent masuk = new Intent(Awal.this, Beranda.class);
                    startActivity(masuk);
                    finish();
                    // Called after startActivity and finish, so an interstitial, if one is loaded
                    // and the wait window is closed, appears over the newly started Beranda.
                    AppaActivity.getInstance().showInterstitial();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Adds an AdMob medium rectangle to iklanjoss. If that load fails, the listener adds a centred
     * StartApp banner to the same layout alongside the AdMob view.
     */
    void loadAd() {
        final RelativeLayout iklan = findViewById(R.id.iklanjoss);
        AdView adsView = new AdView(this);
        adsView.setAdUnitId(KODE_ADMOB_BANNER);
        adsView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        iklan.addView(adsView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adsView.loadAd(adRequest);
        adsView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Banner bannerStartapp = new Banner(getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_IN_PARENT);
                iklan.addView(bannerStartapp, bannerParameters);
            }
        });
    }

}

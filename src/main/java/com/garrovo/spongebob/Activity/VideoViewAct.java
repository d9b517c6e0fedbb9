/*
 * Plays one menu entry by reading the posisi extra and looking that entry up in
 * AppaActivity.menulist. It shows the entry's judul as the title and loads its url in a
 * JavaScript-enabled WebView. A back image finishes the screen, and a smart banner with the
 * StartApp fallback sits in iklanjoss.
 */
package com.garrovo.spongebob.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrovo.spongebob.AppaActivity;
import com.garrovo.spongebob.Pengaturan;
import com.garrovo.spongebob.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

public class VideoViewAct extends Activity {
    WebView webView;
    /**
     * Index into menulist taken from the posisi extra; it is 0 when the extra is missing.
     */
    int index;
    ProgressBar progressBar;
    ProgressDialog pDialog;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        Intent pengambil = getIntent();
        index = pengambil.getIntExtra("posisi", 0);
        // Restored after the process was killed, menulist is empty: close back to the menu.
        if (index >= AppaActivity.getInstance().menulist.size()) {
            finish();
            return;
        }

        // Ads and views are set up only after the range check, so an out-of-range index never
        // reaches menulist.get.
        loadAd();

        progressBar = findViewById(R.id.progressBar3);

        String newurl =  AppaActivity.getInstance().menulist.get(index).getUrl();

        ImageView keluar = findViewById(R.id.ivTombolBack);
        keluar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView judul = findViewById(R.id.txtJudulNya);
        judul.setText(AppaActivity.getInstance().menulist.get(index).getJudul());


        webView = findViewById(R.id.WebView);
        // JavaScript is enabled for the loaded page, whose url comes straight from the downloaded
        // menu.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(newurl);
    }

    /**
     * Same banner fallback as the other screens; the unit id is read through Pengaturan because
     * this class does not implement it.
     */
    void loadAd() {
        final RelativeLayout iklan = findViewById(R.id.iklanjoss);
        AdView adsView = new AdView(this);
        adsView.setAdUnitId(Pengaturan.KODE_ADMOB_BANNER);
        adsView.setAdSize(AdSize.SMART_BANNER);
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

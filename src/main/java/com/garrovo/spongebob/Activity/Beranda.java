/*
 * Menu screen that downloads the JSON menu from AppaActivity.JSONUrl on a background AsyncTask and
 * fills the shared AppaActivity.menulist. It then builds a RecyclerView over that same list.
 * Tapping an item opens VideoViewAct with the item's position and requests an interstitial. Back
 * shows a custom two-button dialog, and onDestroy clears the app's cache directory. A bottom
 * banner uses the same AdMob-then-StartApp fallback as the other screens.
 */
package com.garrovo.spongebob.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garrovo.spongebob.AppaActivity;
import com.garrovo.spongebob.HttpHandler;
import com.garrovo.spongebob.ListVideo;
import com.garrovo.spongebob.MenuAdapter;
import com.garrovo.spongebob.Pengaturan;
import com.garrovo.spongebob.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Beranda extends Activity implements Pengaturan {

    /**
     * Set in initRecyclerView, once the menu has been downloaded.
     */
    public RecyclerView recyclerView;
    /**
     * Shown in GetMenuList.onPreExecute and hidden in onPostExecute, so it stays visible for the
     * whole download.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);

        progressBar = findViewById(R.id.progressBar);

        loadAd();

        // The list is not built here; it is built only once the task finishes, in onPostExecute on
        // the main thread.
        new GetMenuList().execute();
    }

    /**
     * Runs on the main thread after the download. The adapter is given menulist itself, so the
     * position it reports is an index into the list that VideoViewAct reads again.
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.listitem);
        MenuAdapter adapter = new MenuAdapter(AppaActivity.getInstance().menulist, getApplication(), new MenuAdapter.ActionListener() {
            @Override
            public void playClick(View v, int position) {
                ShowContent(position);
                AppaActivity.getInstance().showInterstitial();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The divider takes its orientation from mLayoutManager, while a second
        // LinearLayoutManager is installed; both use the default vertical orientation.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Runs on the task's worker thread. A null response leaves menulist as it was. Each element
     * needs judul, gambar and url strings, or getString throws, the loop stops and the entries
     * added so far remain.
     */
    private void parseServerJSON() {
        HttpHandler sh = new HttpHandler();
        String jsonStr = sh.makeServiceCall(AppaActivity.getInstance().JSONUrl);
        if (jsonStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                JSONArray menu = jsonObj.getJSONArray("menu");
                // A new download replaces the menu, so a recreated screen shows each entry once.
                AppaActivity.getInstance().menulist.clear();

                for (int i = 0; i < menu.length(); i++) {
                    JSONObject c = menu.getJSONObject(i);
                    ListVideo info = new ListVideo();
                    info.setJudul(c.getString("judul"));
                    info.setGambar(c.getString("gambar"));
                    info.setUrl(c.getString("url"));

                    AppaActivity.getInstance().menulist.add(info);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three steps in order: show the spinner on the main thread, download and parse off it, then
     * build the list and hide the spinner back on the main thread.
     */
    private class GetMenuList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            parseServerJSON();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            initRecyclerView();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the clicked index as the posisi extra; VideoViewAct looks it up in menulist and
     * finishes if the index is out of range.
     */
    public void ShowContent(int position){
        Intent i = new Intent(this, VideoViewAct.class);
        i.putExtra("posisi", position);
        startActivity(i);
    }

    /**
     * Replaces the default back action, so the activity stays open until one of the dialog's
     * buttons is pressed.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_keluar);

        Button dialogYes = dialog.findViewById(R.id.tombol_yes);
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app's own package id through an ACTION_VIEW
                // intent, then dismisses the dialog.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });
        Button dialogRate = dialog.findViewById(R.id.tombol_rate);
        dialogRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish followed by System.exit(0) ends the whole process, so menulist and all
                // other AppaActivity state are lost as well.
                Beranda.this.finish();
                System.exit(0);
            }
        });
        dialog.show();
    }

    public void pemberitahunKeluar() {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Failures while clearing the cache are caught here so that destruction still
            // completes.
            trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the whole cache directory tree, including the directory itself, and swallows any
     * exception.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works depth-first: for dir/a/b.txt it deletes b.txt, then a, then dir. The first failed
     * deletion stops the walk and returns false. A plain file skips the loop and its delete result
     * is returned.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Same banner fallback as the other screens, but with a smart banner placed in
     * tempat_iklan_native.
     */
    void loadAd() {
        final RelativeLayout iklan = findViewById(R.id.tempat_iklan_native);
        AdView adsView = new AdView(this);
        adsView.setAdUnitId(KODE_ADMOB_BANNER);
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

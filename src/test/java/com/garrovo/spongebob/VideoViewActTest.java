/*
 * Opens VideoViewAct with a "posisi" index into the application's menulist and checks its title,
 * WebView, ad banner and back button. A second test shows that an index with no matching entry
 * makes the screen close instead of failing. Entries must be in menulist before the activity is
 * built, since it reads them at creation.
 */
package com.garrovo.spongebob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garrovo.spongebob.Activity.VideoViewAct;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActTest {

    /**
     * Only title and url vary between entries; the image URL is fixed because these tests never
     * check it.
     */
    private static ListVideo entry(String judul, String url) {
        ListVideo info = new ListVideo();
        info.setJudul(judul);
        info.setGambar("http://127.0.0.1/none.png");
        info.setUrl(url);
        return info;
    }

    @Test
    public void showsChosenEntryAndBackCloses() {
        AppaActivity.getInstance().menulist.add(entry("First", "http://127.0.0.1/1"));
        AppaActivity.getInstance().menulist.add(entry("Second", "http://127.0.0.1/2"));
        // Position 1 selects "Second", so a title of "First" would reveal an off-by-one read.
        Intent intent = new Intent(AppaActivity.getInstance(), VideoViewAct.class).putExtra("posisi", 1);
        VideoViewAct act = Robolectric.buildActivity(VideoViewAct.class, intent).setup().get();

        assertEquals("Second", ((TextView) act.findViewById(R.id.txtJudulNya)).getText().toString());
        WebView web = act.findViewById(R.id.WebView);
        // JavaScript must be enabled for the loaded page, and the URL comes straight from the
        // chosen entry.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("http://127.0.0.1/2", shadowOf(web).getLastLoadedUrl());

        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup iklan = act.findViewById(R.id.iklanjoss);
        // The banner is looked for as the last child after idling, since it is added only once the
        // AdView's posted failure has run.
        assertTrue(iklan.getChildAt(iklan.getChildCount() - 1) instanceof Banner);

        act.findViewById(R.id.ivTombolBack).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void restoredWithEmptyMenuClosesInsteadOfCrashing() {
        // Robolectric builds a fresh application per test, so menulist is empty here and position
        // 1 has no entry, as after a restore without the menu.
        Intent intent = new Intent(AppaActivity.getInstance(), VideoViewAct.class).putExtra("posisi", 1);
        assertTrue(Robolectric.buildActivity(VideoViewAct.class, intent).setup().get().isFinishing());
    }
}

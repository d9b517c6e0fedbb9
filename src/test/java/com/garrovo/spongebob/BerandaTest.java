/*
 * Drives the menu screen Beranda against a local HTTP server that serves a JSON menu, covering
 * rows, a failed download, a malformed entry, a play tap, the exit dialog and cache removal on
 * destroy. serve must run first because it rewrites the application's JSONUrl, which Beranda reads
 * when it starts. startMenu then pumps the main looper until the progress bar hides, and row
 * forces a layout so view holders exist. Menu entries land in the application's menulist, which
 * later steps inspect directly.
 */
package com.garrovo.spongebob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrovo.spongebob.Activity.Beranda;
import com.garrovo.spongebob.Activity.VideoViewAct;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BerandaTest {
    /**
     * MENU lacks its closing "]}" so each test appends its own tail; its image and video URLs use
     * port 1, not the test server's port, so those loads never reach it.
     */
    private static final String MENU = "{\"menu\":["
            + "{\"judul\":\"Krusty Krab\",\"gambar\":\"http://127.0.0.1:1/a.png\",\"url\":\"http://127.0.0.1:1/a\"},"
            + "{\"judul\":\"Jellyfish\",\"gambar\":\"http://127.0.0.1:1/b.png\",\"url\":\"http://127.0.0.1:1/b\"}";

    /**
     * noServerLeavesMenuEmpty stops the server itself and sets this to null, so stopServer does
     * not stop it a second time.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the body on loopback and points the app's menu url at it. */
    private void serve(String body) throws Exception {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, read back through getAddress().getPort() when
        // the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/menu.json", exchange -> {
            // The length is the count of UTF-8 bytes, not characters, so a body with multibyte
            // text is still sent whole.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // JSONUrl lives on the application singleton, so it must be set before Beranda is built or
        // the old URL is fetched.
        AppaActivity.getInstance().JSONUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/menu.json";
    }

    /** Starts Beranda and runs the main looper until the download has been shown. */
    private ActivityController<Beranda> startMenu() throws Exception {
        ActivityController<Beranda> controller = Robolectric.buildActivity(Beranda.class).setup();
        View progress = controller.get().findViewById(R.id.progressBar);
        // Polls at most 200 times at 50 ms, about ten seconds; the download runs on a worker
        // thread and its result reaches the screen through the main looper, which must be idled
        // each round.
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.INVISIBLE, progress.getVisibility());
        return controller;
    }

    private static MenuItem row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null; the fixed 480 by 1600 size gives both
        // rows room to bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return (MenuItem) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void menuShowsOneRowPerEntry() throws Exception {
        serve(MENU + "]}");
        Beranda beranda = startMenu().get();
        RecyclerView list = beranda.findViewById(R.id.listitem);

        assertEquals(2, list.getAdapter().getItemCount());
        MenuItem second = row(list, 1);
        assertEquals("Jellyfish", second.bindTitle().getText().toString());
        // The loader's key for a view can carry more than the URI, so only the URI prefix is
        // compared.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(second.bindGambar()).startsWith("http://127.0.0.1:1/b.png"));

        // A recreated menu screen, as on rotation, downloads again but shows each entry once.
        Beranda again = startMenu().get();
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.listitem)).getAdapter().getItemCount());
    }

    @Test
    public void noServerLeavesMenuEmpty() throws Exception {
        // Starting then stopping the server leaves JSONUrl pointing at a closed port;
        // makeServiceCall returns null and the list stays empty without a crash.
        serve("");
        server.stop(0);
        server = null;
        Beranda beranda = startMenu().get();
        assertEquals(0, ((RecyclerView) beranda.findViewById(R.id.listitem)).getAdapter().getItemCount());
    }

    @Test
    public void badEntryKeepsEntriesBeforeIt() throws Exception {
        // The third entry has no "url" and the fourth is valid, yet only two entries remain, so
        // parsing stops at the first bad entry instead of skipping it.
        serve(MENU + ",{\"judul\":\"No url\",\"gambar\":\"x\"},"
                + "{\"judul\":\"After\",\"gambar\":\"y\",\"url\":\"z\"}]}");
        startMenu();
        assertEquals(2, AppaActivity.getInstance().menulist.size());
        assertEquals("Jellyfish", AppaActivity.getInstance().menulist.get(1).getJudul());
    }

    @Test
    public void playStartsVideoForTappedEntryOnly() throws Exception {
        serve(MENU + "]}");
        Beranda beranda = startMenu().get();
        row(beranda.findViewById(R.id.listitem), 1).bindPlayPause().performClick();

        Intent started = shadowOf(beranda).getNextStartedActivity();
        assertEquals(VideoViewAct.class.getName(), started.getComponent().getClassName());
        // The tapped row's adapter position, 1, travels as the "posisi" extra, which VideoViewAct
        // uses to index menulist.
        assertEquals(1, started.getIntExtra("posisi", -1));
        assertFalse(AppaActivity.getInstance().menulist.get(0).playing);
        assertTrue(AppaActivity.getInstance().menulist.get(1).playing);
    }

    @Test
    public void backShowsExitDialogWhoseFirstButtonOpensStorePage() throws Exception {
        serve(MENU + "]}");
        Beranda beranda = startMenu().get();
        // Back must open the exit dialog rather than finish the screen.
        beranda.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The yes button both starts the store page VIEW intent and dismisses the dialog.
        dialog.findViewById(R.id.tombol_yes).performClick();
        Intent store = shadowOf(beranda).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.garrovo.spongebob"), store.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void destroyDeletesCacheWithNestedFiles() throws Exception {
        serve(MENU + "]}");
        ActivityController<Beranda> controller = startMenu();
        File cache = controller.get().getCacheDir();
        // Two directory levels plus a file make sure deletion recurses; deleting only an empty
        // directory would leave cache in place.
        File nested = new File(cache, "a/b");
        assertTrue(nested.mkdirs());
        new FileWriter(new File(nested, "c.txt")).close();

        controller.pause().stop().destroy();
        assertFalse(cache.exists());
    }
}

/*
 * Checks app startup under Robolectric: the application object named in the manifest, the launcher
 * screen's ad area and its early exit on a package mismatch, and the interstitial pacing flag. The
 * AdView used in these tests never loads; it posts its failure to the main looper, so a test must
 * idle that looper before the failure's effects show. The tests share no state except the
 * application singleton reached through AppaActivity.getInstance().
 */
package com.garrovo.spongebob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does: the manifest's application, then its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestIsSharedAndReady() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppaActivity);
        assertSame(app, AppaActivity.getInstance());
        // No activity has been started in this test, so an initialised ImageLoader shows the
        // application's own startup configured it.
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(Pengaturan.MAY_LINK, AppaActivity.getInstance().JSONUrl);
    }

    @Test
    public void launcherShowsEntryScreenWithFallbackBannerAndKeepsPackageCheck() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the package manager, so the test follows whatever
        // activity the manifest marks as launcher instead of naming a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity awal = Robolectric.buildActivity(launcher, launch).setup().get();

        ViewGroup iklan = awal.findViewById(R.id.iklanjoss);
        // Before idling, only the AdView sits in the container; its failed load runs on idle and
        // the code then adds the Banner as second child.
        assertTrue(iklan.getChildAt(0) instanceof AdView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(iklan.getChildAt(1) instanceof Banner);

        // This build's package is not the one the check expects.
        assertFalse(awal.findViewById(R.id.cucus).hasOnClickListeners());
        // isFinishing confirms the screen closes itself once the package check fails, rather than
        // waiting for user input.
        assertTrue(awal.isFinishing());
    }

    @Test
    public void interstitialPacingOpensAndClearsQuietWindow() {
        AppaActivity app = AppaActivity.getInstance();
        // With isLoaded returning false, showInterstitial must leave adsWait unset, so a quiet
        // window opens only after an ad is actually shown.
        app.showInterstitial(); // no ad is loaded: nothing shows and no window opens
        assertFalse(app.adsWait);

        app.doWait();
        assertTrue(app.adsWait);
        // The flag drops only after the main looper runs the work doWait queued, so the window
        // ends asynchronously, not inside doWait.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.adsWait);
    }
}

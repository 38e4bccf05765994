/*
 * Robolectric tests of the splash screen's two paths. With no active network it opens HomeActivity
 * after about a second; with a network it waits about five seconds, shows the interstitial if it
 * reports loaded, and opens home only once the ad is closed. waitFor sleeps for real time, then
 * idles the main looper so due posted work runs.
 */
package com.belrorix.sweet.faceswap.livefilter.face_camera.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrorix.sweet.faceswap.livefilter.face_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdListener;
import unnamed.InterstitialHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String shownText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash shows a single TextView as the first child of its content.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    private static boolean waitFor(SplashActivity splash, long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing is the sign that home was opened.
        return splash.isFinishing();
    }

    @Test
    public void withoutNetworkTheSplashOpensHomeAfterOneSecond() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the splash treats as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String appName = splash.getString(R.string.app_name);
        assertEquals(appName, shownText(splash));

        // 1500 ms leaves margin over the one-second delay.
        assertTrue(waitFor(splash, 1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(appName, shownText(Robolectric.buildActivity(HomeActivity.class, next).setup().get()));
    }

    @Test
    public void withNetworkTheSplashWaitsFiveSecondsThenShowsALoadedAdAndOpensHomeWhenItCloses() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Slot 0 keeps the listener the splash registers; slot 1 is filled only when show() runs,
        // so a non-null slot 1 proves the ad was shown.
        AdListener[] listeners = new AdListener[2];
        // Swapped in after setup but before any delay ends, with an ad that always reports loaded.
        splash.adManager = new InterstitialHelper(splash) {
            public boolean isLoaded() { return true; }
            public void setListener(AdListener listener) { listeners[0] = listener; }
            public void show() { listeners[1] = listeners[0]; }
        };
        // At 1.5 seconds the online path has neither shown the ad nor finished.
        assertFalse(waitFor(splash, 1500));
        assertNull(listeners[1]);
        // By 5.5 seconds the ad is shown, but the screen waits for it to close.
        assertFalse(waitFor(splash, 4000));
        // Closing the ad is what opens home and finishes the splash.
        listeners[1].onAdClosed();
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

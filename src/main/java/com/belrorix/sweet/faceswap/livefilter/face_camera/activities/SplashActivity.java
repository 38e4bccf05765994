/*
 * Shows a splash screen while ads initialize and an interstitial loads, then opens HomeActivity.
 * onCreate starts the ad setup and a SplashDelayThread. That thread sleeps 5 seconds when a
 * network is connected or 1 second otherwise, then posts a NavigateTask to the UI thread.
 * NavigateTask shows the interstitial if it has loaded and opens Home once the ad closes;
 * otherwise it opens Home at once.
 */
package com.belrorix.sweet.faceswap.livefilter.face_camera.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.facebook.ads.AdSettings;
import com.belrorix.sweet.faceswap.livefilter.face_camera.HairStyleApp;
import com.belrorix.sweet.faceswap.livefilter.face_camera.R;

import unnamed.AdListener;
import unnamed.AdsInitializer;
import unnamed.BaseActivity;
import unnamed.InterstitialAd;
import unnamed.InterstitialHelper;

public class SplashActivity extends BaseActivity {



    public InterstitialHelper adManager;
    public InterstitialAd interstitialAd;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a 32-bit RGBA window format for drawing the splash.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }


    @Override
    public void onBackPressed() {
        // Back during the splash ends the whole process, not only this screen.
        finish();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // App setup runs before the ad initialization and the interstitial load below.
        HairStyleApp.init(SplashActivity.this);
        AdsInitializer.initialize(SplashActivity.this, "ca-app-pub-0000000000000000~0000000000");
        adManager = new InterstitialHelper(SplashActivity.this);
        adManager.init("ca-app-pub-0000000000000000/0000000000");
        interstitialAd = new InterstitialAd.Builder().build();
        adManager.load(interstitialAd);
        // The wait runs off the UI thread so the sleep does not block drawing.
        new SplashDelayThread().start();
    }


    // Waits longer when a network is available so the ad can load, then opens the home screen
    public class SplashDelayThread extends Thread {
        public SplashDelayThread() {
        }

        @Override
        public void run() {
            boolean connected;
            try {
                // A null NetworkInfo means there is no active network, which counts as
                // disconnected.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) SplashActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                } else {
                    connected = false;
                }
                if (connected) {
                    Thread.sleep(5000);
                } else {
                    Thread.sleep(1000);
                }
                // Navigation is posted to the UI thread because it starts activities and may show
                // the ad.
                SplashActivity.this.runOnUiThread(new NavigateTask());
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupted sleep cuts the wait short but still navigates.
                SplashActivity.this.runOnUiThread(new NavigateTask());
            } catch (Throwable throwable) {
                // Any other failure still navigates first, and then the error is rethrown on this
                // background thread.
                SplashActivity.this.runOnUiThread(new NavigateTask());
                throw throwable;
            }
        }


        public class NavigateTask implements Runnable {
            public NavigateTask() {
            }

            @Override
            public void run() {
                // A loaded interstitial is shown first, and Home opens when it is closed.
                adManager.setListener(new AdListener() {
                                          @Override
                                          public void onAdClosed() {
                                              finish();
                                              startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                                          }
                                      }
                );
                if (adManager.isLoaded()) {
                    adManager.show();
                } else {
                    finish();
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }
}

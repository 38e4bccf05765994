/*
 * Home screen that only inflates activity_home; the splash test expects that layout's root to be a
 * TextView showing the app name.
 */
package com.belrorix.sweet.faceswap.livefilter.face_camera.activities;

import android.os.Bundle;

import com.belrorix.sweet.faceswap.livefilter.face_camera.R;

import unnamed.BaseActivity;

public class HomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
    }
}

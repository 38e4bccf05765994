/*
 * Lets the user crop and rotate a picture passed in the "picture" extra, then saves it through
 * CropSaveTask. onCreate loads the image into a free-form CropImageView and sets the shared
 * FileConstants.extension from the picture's file name. It also empties the app_Images directory
 * that later save steps write into. A single click handler routes the exit, save and rotate
 * buttons.
 */
package com.belrorix.sweet.faceswap.livefilter.face_camera.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.isseiaoki.simplecropview.CropImageView;
import com.belrorix.sweet.faceswap.livefilter.face_camera.R;

import java.io.File;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.CropSaveTask;
import unnamed.FileConstants;
import unnamed.ImageLoader;
import unnamed.StorageHelper;

public class StartCropActivity extends BaseActivity implements View.OnClickListener {

    public CropImageView cropImageView;
    public String picturePath;
    public AdHelper adHelper;
    public StorageHelper storageHelper;
    public Bundle extras;
    public RelativeLayout saveLayout, rotateLayout, cropLayout, exitLayout;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout, headerLayout;
    public String imagePath;

    @Override
    public void onBackPressed() {
        // Back goes through the inherited back handler, then plays slide_out for the screen that
        // leaves.
        backHandler.handle();
        overridePendingTransition(0, R.anim.slide_out);
    }



    @Override
    public void onClick(View view) {

        // cropLayout is hidden and gets no listener, so only the three ids below reach this
        // switch.
        switch (view.getId()) {
            case R.id.exit:
                onBackPressed();
                break;
            case R.id.rel_save:
                new CropSaveTask(this).execute();
                break;
            case R.id.rel_rotate:
                // Each tap turns the image by 90 degrees, and four taps bring it back to where it
                // started.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crop_fragment);

        storageHelper = new StorageHelper(StartCropActivity.this, false);
        adHelper = new AdHelper(this);
        adHelper.attach((LinearLayout) findViewById(R.id.adView));

        progressBar = (ProgressBar) findViewById(R.id.progresbar);
        progressLayout = (RelativeLayout) findViewById(R.id.progressrel);
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        saveLayout = (RelativeLayout) findViewById(R.id.rel_save);
        rotateLayout = (RelativeLayout) findViewById(R.id.rel_rotate);
        cropLayout = (RelativeLayout) findViewById(R.id.crop_rel);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        saveLayout.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
        cropLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);
        exitLayout = (RelativeLayout) findViewById(R.id.exit);
        exitLayout.setOnClickListener(this);
        // FREE mode lets the crop frame take any aspect ratio.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);
        picturePath = null;
        extras = getIntent().getExtras();
        if (extras != null) {
            picturePath = extras.getString("picture");
            // The picture is decoded through the shared ImageLoader instance, using its absolute
            // path.
            cropImageView.setImageBitmap(ImageLoader.getInstance(getApplicationContext()).load(new File(picturePath).getAbsolutePath()));
            int lastDotIndex = picturePath.lastIndexOf(".");
            // The suffix from the last dot is kept only if it is ".png" in any letter case. For
            // example, "a.PNG" keeps ".PNG", while "a.jpeg" or a name with no dot becomes ".jpg".
            // Save steps on other screens read this static value.
            FileConstants.extension = lastDotIndex == -1 ? "" : picturePath.substring(lastDotIndex);
            if (!FileConstants.extension.equalsIgnoreCase(".png")) {
                FileConstants.extension = ".jpg";
            }
        }
        // Clear images saved by earlier sessions
        final File mDirectory = getApplicationContext().getFilesDir().getParentFile();
        // getFilesDir's parent is the app data directory, where getDir("Images") creates
        // app_Images. This cleanup runs whether or not extras arrived.
        if (mDirectory.isDirectory()) {
            // Scans the data directory for an entry named app_Images before opening that path.
            for (String folder : mDirectory.list()) {
                if (folder.equals("app_Images")) {
                    File mApp_Images = new File(mDirectory.getAbsolutePath() + "/app_Images");
                    if (mApp_Images.isDirectory()) {
                        for (String file : mApp_Images.list()) {
                            // Deletes each entry directly inside app_Images.
                            new File(mApp_Images, file).delete();
                        }
                    }
                }
            }
        }


    }

    @Override
    public void onDestroy() {
        try {
            if (this.adHelper != null && this.adHelper.adView != null) {
                // The banner view is destroyed before super.onDestroy, and any exception is only
                // printed so teardown still finishes.
                this.adHelper.adView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }
}

/*
 * Lets the user smooth skin and brighten a photo whose path arrives in the "imagePath" extra. Two
 * seek bars update smoothingValue and brightness while they are dragged. Each release starts a
 * SmoothingTask with both current values, so processing runs only for released positions. The Done
 * button saves smoothedBitmap through a SaveBitmapTask into the private Images directory, or just
 * closes the screen when no smoothed bitmap exists. Holding the show-original button puts the file
 * on disk back in the view until the finger lifts.
 */
package com.belrorix.sweet.faceswap.livefilter.face_camera.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.amnix.skinsmoothness.AmniXSkinSmooth;
import com.belrorix.sweet.faceswap.livefilter.face_camera.R;

import java.io.File;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.ContextColors;
import unnamed.FileConstants;
import unnamed.SaveBitmapTask;
import unnamed.SmoothingTask;

public class SkinSmoothningActivity extends BaseActivity {

    /**
     * Shared smoothing engine. The constructor fills the static AmniXSkinSmooth.a_3 field only
     * when it is null, so every instance of this activity reuses one object.
     */
    public final AmniXSkinSmooth skinSmooth;
    /**
     * Brightness passed to SmoothingTask, from 0 to 20, because it is brightnessBar progress
     * divided by 5.
     */
    public float brightness;
    public Bitmap originalBitmap;
    /**
     * Stays null until smoothed output is assigned; both the Done button and the show-original
     * button branch on null.
     */
    public Bitmap smoothedBitmap;
    /**
     * Smoothing strength passed to SmoothingTask, always a multiple of 8 because it is seek bar
     * progress times 8.
     */
    public int smoothingValue;
    public AdHelper adHelper;
    public String imagePath;
    public ImageView imageView;
    public SeekBar smoothingBar;
    public SeekBar brightnessBar;
    public RelativeLayout doneLayout;
    public ImageView showOriginalButton;
    public Bundle extras;

    public SkinSmoothningActivity() {
        if (AmniXSkinSmooth.a_3 == null) {
            AmniXSkinSmooth.a_3 = new AmniXSkinSmooth();
        }
        this.skinSmooth = AmniXSkinSmooth.a_3;
        this.smoothingValue = 0;
        this.brightness = 0.0f;
    }


    @Override
    public void onBackPressed() {
        // Back goes through the inherited back handler, then plays no enter animation and
        // slide_out for the screen that leaves.
        backHandler.handle();
        overridePendingTransition(0, R.anim.slide_out);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_skin_smoothing);
        adHelper = new AdHelper(this);
        adHelper.attach((LinearLayout) findViewById(R.id.adView));
        imageView = (ImageView) findViewById(R.id.imageView);
        smoothingBar = (SeekBar) findViewById(R.id.smoothingBar);
        brightnessBar = (SeekBar) findViewById(R.id.brightnessBar);
        doneLayout = (RelativeLayout) findViewById(R.id.done);
        showOriginalButton = (ImageView) findViewById(R.id.btnShowOriginal);
        extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("imagePath");
            Log.d("checkandtest", imagePath);
            // The original file is decoded straight into the view. Without an extras bundle
            // nothing is shown and imagePath stays null.
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {

                if (smoothedBitmap != null) {
                    // getDir opens or creates app_Images in the app's private data directory,
                    // which StartCropActivity empties the next time it is created.
                    final File mDirectory = new ContextWrapper(getApplicationContext()).getDir("Images", Context.MODE_PRIVATE);
                    // The current milliseconds keep each save name unique, and the extension is
                    // the shared FileConstants value that StartCropActivity sets from the picked
                    // file.
                    final File path = new File(mDirectory, "snap_smooth" + System.currentTimeMillis() + FileConstants.extension);
                    new SaveBitmapTask(SkinSmoothningActivity.this, path, smoothedBitmap).execute();
                } else {
                    finish();
                    overridePendingTransition(0, R.anim.slide_out);
                }
            }
        });

        // Holding the button shows the original image; releasing shows the smoothed one
        showOriginalButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Decodes the original from disk again on every press rather than keeping
                        // a second bitmap in memory.
                        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (smoothedBitmap == null) {
                            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                        } else
                            imageView.setImageBitmap(smoothedBitmap);
                        break;
                }
                // Returning true consumes the down event, which the view needs in order to keep
                // receiving the matching ACTION_UP.
                return true;
            }
        });
        // MULTIPLY tints the track with the primary color, while SRC_IN below recolors the whole
        // thumb shape.
        smoothingBar.getProgressDrawable().setColorFilter(ContextColors.get(this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        smoothingBar.getThumb().setColorFilter(ContextColors.get(this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        brightnessBar.getProgressDrawable().setColorFilter(ContextColors.get(this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        brightnessBar.getThumb().setColorFilter(ContextColors.get(this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        // Reverses the times-8 mapping, so the starting smoothingValue of 0 puts the thumb at 0.
        smoothingBar.setProgress(this.smoothingValue / 8);
        smoothingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 5 gives smoothingValue 40.
                smoothingValue = progress * 8;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Starting the task only on release keeps dragging from launching one task per
                // progress step.
                new SmoothingTask(SkinSmoothningActivity.this, smoothingValue, brightness).execute();
            }
        });
        // Reverses the divide-by-5 mapping, so the starting brightness of 0 puts the thumb at 0.
        brightnessBar.setProgress((int) (brightness * 5.0f));
        brightnessBar.setMax(100);
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 100 gives brightness 20.0 and progress 37 gives 7.4.
                brightness = progress / 5.0f;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                new SmoothingTask(SkinSmoothningActivity.this, smoothingValue, brightness).execute();
            }
        });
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

/*
 * Robolectric tests of the skin-smoothing screen, driving its two sliders, its hold-to-compare
 * button and its done button against a 10x10 picture. Tasks run inline through the overridden
 * executor, and each slider release is followed by idling the main looper so onPostExecute has run
 * before the shown bitmap is read. Saved files are checked in the same private Images folder that
 * StorageHelper writes to.
 */
package com.belrorix.sweet.faceswap.livefilter.face_camera.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.belrorix.sweet.faceswap.livefilter.face_camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import unnamed.FileConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinSmoothningActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Same name and mode as StorageHelper, so this lists exactly what the screen saved.
     */
    private final File images = context.getDir("Images", Context.MODE_PRIVATE);
    private SkinSmoothningActivity screen;

    // A 10x10 picture, black on the left half and white on the right, opened in the screen
    @Before
    public void start() throws Exception {
        // doInBackground then runs inline on the calling thread; the result is still posted to the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The extension is static and crop tests in the same run change it, so it is reset to make
        // saves end in ".jpg".
        FileConstants.extension = ".jpg";
        String picture = TestPictures.write("face.png", 10, 10, Color.BLACK, Color.WHITE);
        Intent intent = new Intent().putExtra("imagePath", picture);
        screen = Robolectric.buildActivity(SkinSmoothningActivity.class, intent).setup().get();
    }

    private Bitmap shown() {
        // The cast holds because the screen shows plain bitmaps in imageView.
        return ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap();
    }

    private void release(int barId, int progress) {
        SeekBar bar = screen.findViewById(barId);
        bar.setProgress(progress);
        // setProgress alone does not fire onStopTrackingTouch, so the listener is called by hand
        // as a finger lift would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds the red channel along row 5; the untouched picture gives 5 x 0 + 5 x 255 = 1275.
     */
    private static long sum(Bitmap bitmap) {
        long sum = 0;
        for (int x = 0; x < 10; x++) {
            sum += Color.red(bitmap.getPixel(x, 5));
        }
        return sum;
    }

    @Test
    public void smoothBrightenHoldAndSave() throws Exception {
        // Column 4 is the last black column, next to the first white one.
        assertEquals(Color.BLACK, shown().getPixel(4, 5));
        release(R.id.smoothingBar, 50);
        Bitmap smoothed = shown();
        int edge = Color.red(smoothed.getPixel(4, 5));
        // Column 4 has white neighbours, so smoothing lifts it above 0 but not to white; column 0
        // has only black neighbours and stays 0.
        assertTrue(edge > 0 && edge < 255);
        assertEquals(0, Color.red(smoothed.getPixel(0, 5)));

        release(R.id.brightnessBar, 50);
        Bitmap brighter = shown();
        assertTrue(sum(brighter) > sum(smoothed));
        // Brightening lifts the whole row yet keeps the edge pixel above the black border pixel.
        assertTrue(Color.red(brighter.getPixel(4, 5)) > Color.red(brighter.getPixel(0, 5)));

        screen.showOriginalButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(Color.BLACK, shown().getPixel(4, 5));
        screen.showOriginalButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Lifting the finger brings back the same object SmoothingTask kept in smoothedBitmap, not
        // a new run.
        assertSame(brighter, shown());

        screen.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File saved = new File(shadowOf(screen).getResultIntent().getStringExtra("imagePath"));
        // Exactly one file, so nothing else was written alongside it.
        assertArrayEquals(new String[]{saved.getName()}, images.list());
        assertTrue(saved.getName().matches("snap_smooth\\d+\\.jpg"));
        // A tolerance of 30 over ten pixels allows for JPEG loss.
        assertEquals(sum(brighter), sum(BitmapFactory.decodeFile(saved.getPath())), 30);
    }

    @Test
    public void eachRunSmoothsTheOriginalNotTheLastResult() {
        release(R.id.smoothingBar, 50);
        Bitmap first = shown();
        release(R.id.smoothingBar, 50);
        // If runs built on the last result, the second pass would blur further and differ.
        assertTrue(first.sameAs(shown()));
    }

    @Test
    public void doneWithNothingSmoothedSavesNothing() {
        screen.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Done with no smoothed picture closes the screen without writing any file.
        assertEquals(0, images.list().length);
    }

    @Test
    public void backFinishesTheScreen() {
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}

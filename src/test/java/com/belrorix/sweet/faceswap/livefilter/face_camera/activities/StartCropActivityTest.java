/*
 * Robolectric tests of the crop screen, each started with a "picture" extra naming a 40x20 file
 * that is red on the left and blue on the right. They check the first layout, a quarter turn
 * followed by a save, that the saved name and format follow the input's extension, that older
 * pictures in the Images folder are gone after a save, and the exit button.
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
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCropActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final File images = context.getDir("Images", Context.MODE_PRIVATE);

    @Before
    public void runTasksInPlace() {
        // Save tasks run inline; their results still wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private String picture(String name) throws Exception {
        return TestPictures.write(name, 40, 20, Color.RED, Color.BLUE);
    }

    private StartCropActivity start(String picture) {
        return Robolectric.buildActivity(StartCropActivity.class, new Intent().putExtra("picture", picture)).setup().get();
    }

    private String save(StartCropActivity crop) {
        crop.findViewById(R.id.rel_save).performClick();
        // Idling runs onPostExecute, which records the path and finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent().getStringExtra("imagePath");
    }

    @Test
    public void rotateThenSaveWritesTheTurnedPicture() throws Exception {
        StartCropActivity crop = start(picture("face.png"));
        Bitmap shown = ((BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap();
        // Width 40 shows the picture is still unturned on start.
        assertEquals(40, shown.getWidth());
        assertEquals(View.VISIBLE, crop.findViewById(R.id.headerLayout).getVisibility());
        assertEquals(View.GONE, crop.findViewById(R.id.crop_rel).getVisibility());

        // A clockwise quarter turn makes 40x20 into 20x40, and the red left half becomes the top
        // half.
        crop.findViewById(R.id.rel_rotate).performClick();
        String path = save(crop);
        // CropSaveTask wrote the path onto the screen before it finished.
        assertEquals(path, crop.imagePath);
        assertEquals(View.GONE, crop.progressLayout.getVisibility());
        File saved = new File(path);
        assertArrayEquals(new String[]{saved.getName()}, images.list());
        // ".png" because the input was "face.png".
        assertTrue(saved.getName().matches("snap_crop\\d+\\.png"));
        Bitmap turned = BitmapFactory.decodeFile(path);
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        assertEquals(Color.RED, turned.getPixel(10, 5));
        // Point (10,5) lies in the red top half and (10,35) in the blue bottom half.
        assertEquals(Color.BLUE, turned.getPixel(10, 35));
    }

    @Test
    public void theSavedExtensionFollowsThePictureAndOldFilesAreCleared() throws Exception {
        // An earlier crop left in the folder should not survive the next save.
        File old = new File(images, "snap_crop1.jpg");
        assertTrue(old.createNewFile());
        // A ".jpeg" input is saved under ".jpg".
        assertTrue(save(start(picture("face.jpeg"))).endsWith(".jpg"));
        assertFalse(old.exists());

        String png = save(start(picture("face.PNG")));
        // The input's upper-case extension is kept as it is, and SaveBitmapTask's lower-casing
        // still picks PNG.
        assertTrue(png.endsWith(".PNG"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding with options fills outMimeType, which tells the real format apart from the
        // name.
        BitmapFactory.decodeFile(png, options);
        assertEquals("image/png", options.outMimeType);
    }

    @Test
    public void exitFinishesTheScreen() throws Exception {
        StartCropActivity crop = start(picture("face.png"));
        crop.findViewById(R.id.exit).performClick();
        assertTrue(crop.isFinishing());
    }
}

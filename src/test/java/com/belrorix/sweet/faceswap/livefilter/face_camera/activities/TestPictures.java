/*
 * Writes small two-colour pictures into the app's cache folder for the screen tests.
 */
package com.belrorix.sweet.faceswap.livefilter.face_camera.activities;

import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class TestPictures {

    // Saves a PNG picture whose left half is one colour and right half another; returns its path
    static String write(String name, int width, int height, int left, int right) throws IOException {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // i % width is the column; width 10 gives columns 0 to 4 the left colour and 5 to 9
            // the right, and an odd width 5 gives only columns 0 and 1 the left colour.
            pixels[i] = i % width < width / 2 ? left : right;
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Always PNG data, whatever the name, so colours stay exact; "face.jpeg" also holds
            // PNG bytes.
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}

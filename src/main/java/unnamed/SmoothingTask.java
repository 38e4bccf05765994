/*
 * Runs one smoothing pass for SkinSmoothningActivity: doInBackground decodes the screen's
 * imagePath on first use and keeps it in originalBitmap, then passes that bitmap with both slider
 * values to the screen's skinSmooth. onPostExecute, on the main thread, stores the result in
 * smoothedBitmap and shows it. Because the input is always the cached original, two runs with
 * equal values give equal pictures.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.belrorix.sweet.faceswap.livefilter.face_camera.activities.SkinSmoothningActivity;

// Smooths and brightens the screen's original picture, never the last result, and shows it
public class SmoothingTask extends AsyncTask<Void, Void, Bitmap> {

    private final SkinSmoothningActivity activity;
    private final int smoothingValue;
    private final float brightness;

    public SmoothingTask(SkinSmoothningActivity activity, int smoothingValue, float brightness) {
        this.activity = activity;
        this.smoothingValue = smoothingValue;
        this.brightness = brightness;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // Decoded once; later runs reuse the cached bitmap instead of reading the file again.
        if (activity.originalBitmap == null) {
            activity.originalBitmap = BitmapFactory.decodeFile(activity.imagePath);
        }
        return activity.skinSmooth.smooth(activity.originalBitmap, smoothingValue, brightness);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Kept on the screen so it can be shown again or saved later.
        activity.smoothedBitmap = bitmap;
        activity.imageView.setImageBitmap(bitmap);
    }
}

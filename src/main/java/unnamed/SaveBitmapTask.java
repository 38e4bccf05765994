/*
 * Runs as an AsyncTask: doInBackground compresses the bitmap into the file off the main thread,
 * then onPostExecute on the main thread hands the absolute path back to the caller as the
 * "imagePath" extra with RESULT_OK and finishes the screen. Subclasses such as CropSaveTask
 * override the main-thread hooks and call super so the screen still closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Writes a picture to a file, PNG or JPEG by its name, then closes the screen with its path
public class SaveBitmapTask extends AsyncTask<Void, Void, String> {

    private final Activity activity;
    private final File file;
    private final Bitmap bitmap;

    public SaveBitmapTask(Activity activity, File file, Bitmap bitmap) {
        this.activity = activity;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Lower-cased first, so "face.PNG" gives PNG; ".jpg", ".jpeg" and any other ending give
        // JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG is lossless and ignores it, JPEG still loses a little.
            bitmap.compress(format, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // null marks a failed write, and onPostExecute then finishes the screen without
            // setting a result.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("imagePath", path));
        }
        activity.finish();
    }
}

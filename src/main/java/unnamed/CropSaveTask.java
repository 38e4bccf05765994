/*
 * Reuses SaveBitmapTask's write-then-finish flow for StartCropActivity, showing its progress
 * layout while the file is written and recording the saved path on the screen before it closes.
 */
package unnamed;

import android.view.View;

import com.belrorix.sweet.faceswap.livefilter.face_camera.activities.StartCropActivity;

import java.io.File;

// Saves the crop screen's cropped picture as "snap_crop" plus the millis in its StorageHelper's
// folder, with the progress shown meanwhile
public class CropSaveTask extends SaveBitmapTask {

    private final StartCropActivity activity;

    public CropSaveTask(StartCropActivity activity) {
        // Name and bitmap are fixed when the task is built, so a later rotation is not saved by
        // this task; e.g. extension ".png" gives "snap_crop123.png".
        super(activity, new File(activity.storageHelper.folder, "snap_crop" + System.currentTimeMillis() + FileConstants.extension),
                activity.cropImageView.getCroppedBitmap());
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String path) {
        activity.progressLayout.setVisibility(View.GONE);
        // Set before super, which finishes the screen; on a failed write path is null here.
        activity.imagePath = path;
        super.onPostExecute(path);
    }
}

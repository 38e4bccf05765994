// Small working replacement for the crop view library, which no registry here serves: it shows a
// picture, turns it, and gives the part inside the crop frame. Nothing moves the frame here, so in
// FREE mode it holds the whole picture.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode { FREE }

    /**
     * Only the quarter turn exists in this stub; SimpleCropView also offers half, three-quarter
     * and counter-clockwise turns.
     */
    public enum RotateDegrees {
        ROTATE_90D(90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // FREE, the only mode here, keeps the frame on the whole picture
    public void setCropMode(CropMode mode) {
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    // Turns the picture clockwise
    public void rotateImage(RotateDegrees degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        return bitmap;
    }
}

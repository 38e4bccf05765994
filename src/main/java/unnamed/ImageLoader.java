/*
 * Lazily built single instance that decodes picture files into Bitmaps; the Context given to
 * getInstance is not used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageLoader {

    private static ImageLoader instance;

    /**
     * synchronized so that concurrent first calls still build only one instance.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public Bitmap load(String path) {
        // BitmapFactory returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }
}

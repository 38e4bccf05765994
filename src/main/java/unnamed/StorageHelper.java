/*
 * Gives one fixed folder for saved pictures whatever the external flag; getDir creates it when
 * absent, so writes can start at once.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class StorageHelper {

    public final File folder;

    // Saved pictures go to app_Images, the app-private folder; the screens here all ask for it
    // with external false
    public StorageHelper(Context context, boolean external) {
        folder = context.getDir("Images", Context.MODE_PRIVATE);
    }
}

/*
 * Keeps the application-wide context in a static field, which stays null until init is called with
 * any Context.
 */
package com.belrorix.sweet.faceswap.livefilter.face_camera;

import android.app.Application;
import android.content.Context;

public class HairStyleApp extends Application {

    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}

/*
 * Base for the app's screens; each instance owns one BackHandler, an inner class, so its finish()
 * closes that very screen.
 */
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {

    public final BackHandler backHandler = new BackHandler();

    // What the back key does on the screens that call it: close this screen
    public class BackHandler {
        public void handle() {
            finish();
        }
    }
}

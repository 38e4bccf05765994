// Stand-in for the ad service's banner: no ad is served here, so the banner view stays empty.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class AdHelper {

    public AdView adView;
    private final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void attach(LinearLayout container) {
        adView = new AdView(activity);
        container.addView(adView, LinearLayout.LayoutParams.MATCH_PARENT, 0);
    }

    public static class AdView extends View {
        public AdView(Context context) {
            super(context);
        }

        public void destroy() {
        }
    }
}

// Stand-in for the ad service's start-up: no ad is served here, so there is nothing to start.
package unnamed;

import android.content.Context;

public class AdsInitializer {

    public static void initialize(Context context, String appId) {
    }
}

// Stand-in for the ad service's interstitial: no ad is served here, so nothing ever loads.
package unnamed;

import android.content.Context;

public class InterstitialHelper {

    public InterstitialHelper(Context context) {
    }

    public void init(String adUnitId) {
    }

    public void load(InterstitialAd ad) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setListener(AdListener listener) {
    }

    public void show() {
    }
}

// Stand-in for the ad service's interstitial request: no ad is served here.
package unnamed;

public class InterstitialAd {

    public static class Builder {
        public InterstitialAd build() {
            return new InterstitialAd();
        }
    }
}

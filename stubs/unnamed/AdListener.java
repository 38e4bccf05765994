// Stand-in for the ad service's listener: no ad is served here, so it is never called.
package unnamed;

public interface AdListener {

    void onAdClosed();
}

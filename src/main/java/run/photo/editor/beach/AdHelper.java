/*
 * Keeps no state: each call reads its ad unit id from string resources and builds a fresh request.
 * A banner is added to the given container and then loaded. An interstitial is loaded anew on
 * every call. When loading fails, nothing is shown and the activity's AdListener is never called.
 */
package run.photo.editor.beach;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Banner and interstitial ads of the screens. An activity that is an AdListener hears when an
 * interstitial has closed.
 */
public class AdHelper {

    public interface AdListener {
        void onAdClosed();
    }

    /**
     * The activity is ignored; each method takes its own.
     */
    public AdHelper(Activity activity) {
    }

    public void loadBanner(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.BANNER_ID));
        adView.setAdSize(AdSize.BANNER);
        // Every call adds another AdView, so two calls on one container stack two banners.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial and shows it if it loads. The ad API offers no close callback here, so
     * the listener is told once show() has returned.
     */
    public void showInterstitial(final Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.INTERSTIAL_ID), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.show(activity);
                        if (activity instanceof AdListener) {
                            ((AdListener) activity).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }
}

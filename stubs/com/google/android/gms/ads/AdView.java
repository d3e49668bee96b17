// Stand-in for com.google.android.gms.ads.AdView: a banner view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is ignored here, while the library's AdView stores it and refuses a second call.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Does nothing: the banner never fills. */
    public void loadAd(AdRequest request) {
    }
}

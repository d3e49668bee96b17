/*
 * Looks the value up through the held activity on every call, so a URL written after construction
 * is still seen.
 */
package run.photo.editor.beach.MitUtils;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * The ads-service base URL. The product hides this address; here it is read from the default
 * preference "ads_service_url", which holds no address until it is set (see README).
 */
public class LoadMakSekure {

    public Activity activity;

    public LoadMakSekure(Activity activity) {
        this.activity = activity;
    }

    public String KetchAdsService() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("ads_service_url", "");
    }
}

/*
 * Each method builds an ACTION_VIEW intent for a market: URI, or for the privacy URL string
 * resource, and starts it from the caller. Rate-us is the store page of the running app's own
 * package.
 */
package music.MitUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import run.photo.editor.beach.R;

/**
 * Opens the store and privacy pages in whatever app handles them.
 */
public class AppLinkHelper {

    // Placeholder publisher id; it names no real store account.
    public static final String PUBLISHER_ID = "placeholder_publisher";

    public static void openMoreApps(Activity activity) {
        // When nothing handles market: URIs, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + PUBLISHER_ID)));
    }

    public static void openRateUs(Activity activity) {
        openPlayStore(activity, activity.getPackageName());
    }

    public static void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_url))));
    }

    public static void openPlayStore(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}

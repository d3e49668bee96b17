/*
 * Tests the trending-apps list end to end. A local AdsServiceServer serves a stub apps.json, and
 * its base URL is saved in default preferences under ads_service_url. SplashActivity then loads
 * the apps into the static AdsGridHelper.apps. The trending button opens TrendingAppActivity,
 * whose list shows the entries and opens a market: page for the tapped app.
 */
package run.photo.editor.beach.MitUtils.AdsGridServiceUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import adsservice.AdsServiceServer;
import run.photo.editor.beach.R;
import run.photo.editor.beach.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class TrendingAppActivityTest {

    @Test
    public void trendingAppsListedAndTapOpensStorePage() throws Exception {
        AdsServiceServer server = new AdsServiceServer(0, 20, new File("stubs/adsservice/apps.json"));
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("ads_service_url", server.baseUrl()).commit();
            // Resetting the shared static list stops an earlier test's data from ending the wait
            // loop at once.
            AdsGridHelper.apps = new JSONArray();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The loop polls up to 250 times at 20 ms, five seconds in all, and idles the main
            // looper each time so results posted there are delivered.
            for (int i = 0; i < 250 && AdsGridHelper.apps.length() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            splash.findViewById(R.id.btn_trendingapp).performClick();
            Intent intent = shadowOf(splash).getNextStartedActivity();
            TrendingAppActivity trending = Robolectric.buildActivity(TrendingAppActivity.class, intent).setup().get();

            assertEquals(3, trending.appList.getAdapter().getCount());
            assertEquals("Gullnote Sketch", trending.appList.getAdapter().getItem(1));
            shadowOf(trending.appList).performItemClick(1);
            assertEquals("market://details?id=com.example.gullnote.sketch",
                    shadowOf(trending).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }
}

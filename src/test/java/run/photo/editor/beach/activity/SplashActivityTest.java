/*
 * Tests the start screen against a local AdsServiceServer. The server's base URL is written into
 * the ads_service_url preference before each test, so SplashActivity's version check reaches it.
 * start() builds the screen and polls until remindLater is set, which marks the version answer as
 * handled. The update dialog shows only when the server's latest version is above the app's and
 * the remind-later wait has passed. SplashActivity keeps firstLaunchDate and updateDialog in
 * static fields, so setUp resets them, and tests reset updateDialog between starts.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import adsservice.AdsServiceServer;
import music.MitUtils.PreferenceStore;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import run.photo.editor.beach.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    AdsServiceServer server;

    @Before
    public void setUp() throws Exception {
        // The server's latest version is 21; the app posts 20, so the answer is "flag": true.
        server = new AdsServiceServer(0, 21, new File("stubs/adsservice/apps.json"));
        // commit writes synchronously, so the URL is in place when the activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ads_service_url", server.baseUrl()).commit();
        // Static state would otherwise carry over from an earlier test.
        SplashActivity.firstLaunchDate = 0;
        SplashActivity.updateDialog = null;
    }

    @After
    public void tearDown() {
        // Stopped after every test; a test that swaps servers stops the first one itself.
        server.stop();
    }

    /** Starts the start screen and waits (bounded) until the version answer has been handled. */
    static SplashActivity start() throws InterruptedException {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls up to 250 times at 20 ms, about five seconds. Sleeping lets the reply arrive, and
        // idling runs what it posted to the main looper.
        for (int i = 0; i < 250 && activity.remindLater == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no version answer", activity.remindLater);
        return activity;
    }

    static String next(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        // Screens come back as class names and links as data strings, so one helper compares both
        // kinds.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void startScreenOpensItsScreens() throws Exception {
        SplashActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // The container's first child is the banner ad view.
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);
        assertTrue(ShadowLog.getLogsForTag("AppController").toString().contains("StartActivity"));

        activity.findViewById(R.id.btn_start).performClick();
        // Start first asks for the notification permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadow.getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(SplashActivity.REQUEST_CODE,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), next(shadow));
        // Once the permission is granted, a second click also opens MainActivity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), next(shadow));

        activity.findViewById(R.id.btn_trendingapp).performClick();
        assertEquals(TrendingAppActivity.class.getName(), next(shadow));
        activity.findViewById(R.id.btn_privacypolicy).performClick();
        assertEquals(activity.getString(R.string.privacy_url), next(shadow));
        // Back opens ExitActivity instead of just finishing.
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(shadow));
    }

    @Test
    public void noUpdateDialogWhenTheVersionIsTheLatest() throws Exception {
        server.stop();
        // A latest version of 20 equals the version the app posts, so no update is offered.
        server = new AdsServiceServer(0, 20, new File("stubs/adsservice/apps.json"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ads_service_url", server.baseUrl()).commit();
        start();
        assertNull(SplashActivity.updateDialog);
    }

    @Test
    public void updateDialogWaitsSevenDaysAfterRemindLater() throws Exception {
        start();
        assertNotNull(SplashActivity.updateDialog);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Negative is remind later; the next start shows no dialog, so the choice was remembered.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Cleared so that the next start's absence of a dialog can be seen.
        SplashActivity.updateDialog = null;
        start();
        assertNull(SplashActivity.updateDialog);

        // Backdating date_first_launch by eight days, 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms,
        // passes the seven-day wait, so the dialog returns.
        PreferenceStore.getInstance().putLong("date_first_launch", System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        SplashActivity activity = start();
        assertNotNull(SplashActivity.updateDialog);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Positive opens the store page for this package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + activity.getPackageName(), next(shadowOf(activity)));
    }
}

/*
 * Checks the settings screen's three link buttons. Rate, more apps and privacy each start a view
 * intent while a network is active, and none starts anything once the active network is null. Back
 * then finishes the screen.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import run.photo.editor.beach.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityLinksTest {

    @Test
    public void linksOpenOnlyWhileConnectedAndBackFinishes() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_ratenowST).performClick();
        assertEquals("market://details?id=run.photo.editor.beach", shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btn_moreappsST).performClick();
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        activity.findViewById(R.id.btn_privacyST).performClick();
        assertEquals(activity.getString(R.string.privacy_url), shadow.getNextStartedActivity().getDataString());

        // A null active network is the no-network case here. Unlike on the home screen, privacy
        // also stops opening.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_ratenowST).performClick();
        activity.findViewById(R.id.btn_moreappsST).performClick();
        activity.findViewById(R.id.btn_privacyST).performClick();
        assertNull(shadow.getNextStartedActivity());

        // Back finishes this screen rather than opening another one.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

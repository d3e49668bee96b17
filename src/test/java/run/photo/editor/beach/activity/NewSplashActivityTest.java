/*
 * Checks the first launch screen. Creating it registers the default notification channel. Once the
 * main looper runs its queued work, the screen moves on to SplashActivity and finishes, in the
 * case the test name gives, where no ad fills.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewSplashActivityTest {

    @Test
    public void launchMakesTheChannelAndMovesOnToSplashWhenNoAdFills() {
        NewSplashActivity activity = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("default_notification_channel_id"));

        // Idling runs the queued work, including the load's answer that leads to the next screen.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Besides starting SplashActivity, the screen removes itself.
        assertTrue(activity.isFinishing());
        // the load answers once, so SplashActivity is started once
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

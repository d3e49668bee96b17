/*
 * Tests the exit confirmation screen. Yes must finish both itself and a SplashActivity opened
 * earlier, while No and Back finish only the exit screen. The popup's rate-us item opens the store
 * page only while a network is active. exit() builds a fresh resumed ExitActivity for each use.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;

import run.photo.editor.beach.R;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    static ExitActivity exit() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void yesClosesStartScreenNoAndBackFinish() {
        // The start screen is created first so the test can see that Yes finishes it too; the
        // looper is idled after the click so posted work runs.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ExitActivity yes = exit();
        yes.findViewById(R.id.txt_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertTrue(yes.isFinishing());

        ExitActivity no = exit();
        no.findViewById(R.id.txt_no).performClick();
        assertTrue(no.isFinishing());
        ExitActivity back = exit();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void rateUsOpensStorePageOnlyWhenConnected() {
        ExitActivity exit = exit();
        exit.findViewById(R.id.option_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.menu_rateus));
        // The store link carries this app's own package name.
        assertEquals("market://details?id=" + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With a disconnected active network the same item starts nothing; the listener captured
        // earlier is reused without reopening the menu.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.menu_rateus));
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}

/*
 * Tests the home screen. Launching MainActivity requests camera and media-image permissions under
 * code 200. Only when every result is granted is the marshmallow_permission_check preference set;
 * a denial shows a snackbar that points to the settings. With permissions settled, the popup
 * menu's store links depend on connectivity, while the privacy link does not. Two buttons open the
 * settings and the creations gallery. openMenu and click wrap the popup steps, and click also
 * asserts that the listener reports the item as handled.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;

import run.photo.editor.beach.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityHomeTest {

    @Test
    public void asksPermissionsThenMenuLinksAndButtonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The request is made during setup, without any click.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES},
                request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED, given for both entries.
        activity.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{0, 0});
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("marshmallow_permission_check", false));
        // storage needs nothing more on this Android: no new request
        activity.requestStoragePermission();
        // Checked through the request code only; any later request with another code would show
        // here.
        assertEquals(200, shadow.getLastRequestedPermission().requestCode);
        // Drops intents queued before this point, so the following reads see only what the menu
        // starts.
        shadow.clearNextStartedActivities();

        PopupMenu popup = openMenu(activity);
        click(popup, R.id.menu_rateus);
        assertEquals("market://details?id=run.photo.editor.beach", shadow.getNextStartedActivity().getDataString());
        click(popup, R.id.menu_moreapp);
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network now reports disconnected, and it stays so for the rest of this test.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The menu is reopened after the change; rate-us and more-apps then start nothing, yet
        // still report the item as handled.
        popup = openMenu(activity);
        click(popup, R.id.menu_rateus);
        click(popup, R.id.menu_moreapp);
        assertNull(shadow.getNextStartedActivity());
        click(popup, R.id.menu_privacy_policy);
        // Privacy still opens while disconnected.
        assertEquals(activity.getString(R.string.privacy_url), shadow.getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btn_settingsCS).performClick();
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_mycreationCS).performClick();
        assertEquals(CreationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeniedPermissionOffersTheSettingsAndStoresNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The second result, -1, is a denial, so one denial out of two fails the whole request.
        activity.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{0, -1});
        TextView text = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.runtime_permission_msg), text.getText().toString());
        // Nothing is stored after a denial, so the flag reads as its default false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("marshmallow_permission_check", false));
    }

    private static PopupMenu openMenu(MainActivity activity) {
        activity.findViewById(R.id.option_menu).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void click(PopupMenu popup, int id) {
        // The listener must return true even when it starts nothing.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id)));
    }
}

/*
 * Shows a settings screen whose buttons open More Apps, Rate Us and the privacy policy URL, each
 * acting only when ConnectivityReceiver reports a connection. The toolbar becomes the support
 * action bar with a back icon, and both that icon and the Back key close the screen. An AdHelper
 * is created here, and its onAdClosed callback does nothing.
 */
package run.photo.editor.beach.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import music.MitUtils.AppLinkHelper;

import run.photo.editor.beach.AdHelper;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.ConnectivityReceiver;
import run.photo.editor.beach.R;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, AdHelper.AdListener {

    /**
     * Assigned in onCreate after initViews; the click handlers read it only when a button is
     * tapped, by which point it is set.
     */
    public Activity activity;

    public Toolbar toolbar;
    public TextView rateNowButton;
    public TextView privacyButton;
    public LinearLayout moreAppsButton;

    /**
     * Constructed with this activity in onCreate.
     */
    public AdHelper adsHelper;

    public final void initViews() {
        toolbar=findViewById(R.id.setting_toolbar);
        rateNowButton = findViewById(R.id.btn_ratenowST);
        moreAppsButton = findViewById(R.id.btn_moreappsST);
        privacyButton = findViewById(R.id.btn_privacyST);
        rateNowButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        // Privacy has its own listener that opens R.string.privacy_url in a browser; it is not
        // handled in the shared onClick switch.
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConnectivityReceiver.isConnected()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)));
                    startActivity(browserIntent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Without a connection, both cases return with no feedback; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.btn_moreappsST:
                if (ConnectivityReceiver.isConnected()) {
                    AppLinkHelper.openMoreApps(activity);
                }
                return;
            case R.id.btn_ratenowST:
                if (ConnectivityReceiver.isConnected()) {
                    AppLinkHelper.openRateUs(activity);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        AppController.getInstance().trackScreen("10","SettingsActivity");
        initViews();

        activity = SettingsActivity.this;

        // This must run before getSupportActionBar, or the null check below skips the toolbar
        // setup.
        setSupportActionBar(toolbar);
        adsHelper = new AdHelper(activity);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            // The drawable replaces the default up icon, and tapping it finishes the screen
            // instead of navigating up.
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onAdClosed() {

    }
    @Override
    public void onBackPressed() {
        // Back only finishes this screen.
        finish();
    }
}

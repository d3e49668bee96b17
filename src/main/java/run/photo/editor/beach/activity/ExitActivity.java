/*
 * Shows an exit confirmation. "Yes" sends a broadcast carrying SplashActivity's close action and
 * then finishes this screen; "no" and back only finish it. An options button opens a popup menu
 * for rating the app, more apps, or the privacy policy, and the first two act only when
 * ConnectivityReceiver reports a connection.
 */
package run.photo.editor.beach.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import music.MitUtils.AppLinkHelper;

import run.photo.editor.beach.AdHelper;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.ConnectivityReceiver;
import run.photo.editor.beach.R;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener
,AdHelper.AdListener{
    public TextView yesButton;
    public TextView noButton;
    public AdHelper adHelper;
    public ImageView menuButton;
    public Activity activity;


    public final void bindViews(){
        noButton=findViewById(R.id.txt_no);
        yesButton=findViewById(R.id.txt_yes);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_yes:
                // Any receiver registered for SplashActivity.CLOSE_ACTION_NAME gets this
                // broadcast, and this screen then finishes itself.
                Intent broadcastIntent = new Intent(SplashActivity.CLOSE_ACTION_NAME);
                sendBroadcast(broadcastIntent);
                // activity is set in onCreate before bindViews registers this listener, so it is
                // non-null by the time a click arrives.
                activity.finish();
                break;
            case R.id.txt_no:
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);


        AppController.getInstance().trackScreen("8","ExitActivity");
        // This must be set before bindViews and the menu handlers, which all use it.
        activity=this;


        bindViews();
        adHelper=new AdHelper(activity);
        menuButton=findViewById(R.id.option_menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(ExitActivity.this, v);
                popup.getMenuInflater().inflate(R.menu.main_page_menu, popup.getMenu());
                MenuItem moreApps =  popup.getMenu().findItem(R.id.menu_moreapp);
                    // Html.fromHtml lets the item title carry a red "(Ads)" tag after two
                    // non-breaking spaces.
                    moreApps.setTitle(Html.fromHtml("More Apps"  + "&nbsp;&nbsp;" + "<font color='#EE0000'>(Ads)</font>"));

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Every branch returns true, including the default, so each menu click is
                        // marked as handled.
                        switch (item.getItemId()) {
                            case R.id.menu_rateus:
                                // Without a connection, the tap is consumed with no feedback.
                                if (ConnectivityReceiver.isConnected()) {
                                    AppLinkHelper.openRateUs(activity);
                                }
                                return true;

                            case R.id.menu_moreapp:
                                if (ConnectivityReceiver.isConnected()) {
                                    AppLinkHelper.openMoreApps(activity);
                                }
                                return true;

                            case R.id.menu_privacy_policy:
                                AppLinkHelper.openPrivacyPolicy(ExitActivity.this);
                                return true;

                            default:
                                return true;
                        }
                    }
                });

                popup.show();
            }
        });
    }

    /**
     * Nothing happens when an ad closes; the screen stays as it is.
     */
    @Override
    public void onAdClosed() {}
}

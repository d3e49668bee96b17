/*
 * Serves as the first screen: it sets up the default notification channel, requests the App Set
 * ID, and loads an interstitial. Whether the ad loads or fails, control moves to SplashActivity
 * through openSplashAfterAd and this activity finishes; when the ad loads, it is shown after that
 * hand-off has started.
 */
package run.photo.editor.beach.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.R;

public class NewSplashActivity extends AppCompatActivity {

    /**
     * Static entry point used by the ad load callbacks to move on to the next screen.
     */
    public static void openSplashAfterAd(NewSplashActivity mActivity) {
        mActivity.goToSplash();
    }

    public final void goToSplash() {
        // finish() removes this screen from the back stack, so Back from SplashActivity does not
        // return here.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_splash);
        AppController.getInstance().trackScreen("1", "SplashActivity");

        // Notification channels exist only from API 26; creating a channel whose id already exists
        // is allowed, so this is safe on every launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(
                    "default_notification_channel_id",
                    "default_notification_channel_name",
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        // The returned App Set ID is not used; the success listener is empty.
        AppSet.getClient(getApplicationContext()).getAppSetIdInfo()
                .addOnSuccessListener(
                        new OnSuccessListener<AppSetIdInfo>() {
                            @Override
                            public void onSuccess(AppSetIdInfo info) {
                            }
                        });

        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.INTERSTIAL_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // SplashActivity is started and this activity is finished before show is
                        // called on the loaded ad.
                        NewSplashActivity.openSplashAfterAd(NewSplashActivity.this);
                        interstitialAd.show(NewSplashActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On a load failure, startup continues with no ad.
                        NewSplashActivity.openSplashAfterAd(NewSplashActivity.this);
                    }
                });
    }

}

/*
 * Start screen that creates the app-wide ad manager, loads a banner and asks a remote service
 * whether a newer version exists. onCreate gets the service base URL from LoadMakSekure before
 * checkVersion builds its POST request. The reply's flag, the stored remind-later preference and
 * the first-launch time then decide whether showUpdateDialog appears. The start button runs the
 * notification permission flow and opens MainActivity whatever the outcome, while the other
 * buttons open the trending-apps screen or the privacy policy. A registered CloseReceiver finishes
 * this activity when an ACTION_CLOSE broadcast arrives.
 */
package run.photo.editor.beach.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import music.MitUtils.AppLinkHelper;
import music.MitUtils.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AdsGridHelper;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import run.photo.editor.beach.MitUtils.LoadMakSekure;
import run.photo.editor.beach.R;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener, AdsGridHelper.AdListener {

    public Activity activity = this;

    public ImageView startButton, trendingButton, privacyButton;

    /**
     * Days to wait after "Remind Me Later" before the update dialog shows again.
     */
    public static final int REMIND_DAYS = 7;
    public Boolean remindLater;
    public static final String CLOSE_ACTION_NAME = "ACTION_CLOSE";
    /**
     * Static so that the static showUpdateDialog can hold the dialog without an instance.
     */
    public static AlertDialog updateDialog;
    public String baseUrl="";
    public boolean updateRequired;
    public LoadMakSekure mLoadMakSekure;

    public AdsGridHelper adsGridHelper;
    /**
     * Static and created in onCreate; other activities reach it through this class, so it is set
     * only after this screen has been created.
     */
    public static run.photo.editor.beach.AdHelper adManager;
    public FrameLayout adContainer;

    public CloseReceiver closeReceiver;

    public static void showUpdateDialog(final Activity activity) {
        updateDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
                .setTitle("New update available!")
                .setMessage("New Update Availble to download. \nPlease Update This app to enjoy latest features.We have removed some minor bugs for you. \nThanks you.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing Update clears the remind-later flag, so the dialog shows on
                        // every later check that still reports an update.
                        PreferenceStore.getInstance().putBoolean("is_remind_me_later", false);
                        AppLinkHelper.openPlayStore(activity, activity.getPackageName());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Remind Me Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The static first-launch time is 0 until it is set in this process, so
                        // only the first "Remind Me Later" press per process records the time and
                        // the flag; later presses only dismiss.
                        if (getFirstLaunchDate() == 0) {
                            setFirstLaunchDate(System.currentTimeMillis());
                            PreferenceStore.getInstance().putLong("date_first_launch", getFirstLaunchDate());
                            PreferenceStore.getInstance().putBoolean("is_remind_me_later", true);
                        }
                        dialog.dismiss();
                    }
                })
                .create();

        updateDialog.setCancelable(true);
        updateDialog.show();
    }


    /**
     * Returns true only on Android 13 or later with POST_NOTIFICATIONS granted. Below 13 it opens
     * MainActivity itself and returns false, so onClick then calls requestNotificationPermission,
     * which does nothing below 13.
     */
    public boolean checkNotificationPermission() {
        // Below Android 13 no runtime permission is needed, so the main screen opens right away
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            return false;
        }
        return ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public final void showNotificationRationale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    public final void initViews() {
        startButton = findViewById(R.id.btn_start);
        privacyButton = findViewById(R.id.btn_privacypolicy);
        trendingButton = findViewById(R.id.btn_trendingapp);


        startButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        trendingButton.setOnClickListener(this);

    }

    /**
     * Needs baseUrl to be set first, and onCreate assigns it just before the call. The request
     * goes on AppController's queue and the reply is handled asynchronously.
     */
    public void checkVersion() {

        try {
            String url = baseUrl + "check_version_code";
            StringRequest getUpdateRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply that is not JSON or has no boolean "flag" throws JSONException,
                        // which is only logged.
                        updateRequired = jsonObject.getBoolean("flag");
                        remindLater = PreferenceStore.getInstance().getBoolean("is_remind_me_later");

                        Long firstLaunch = PreferenceStore.getInstance().getLong("date_first_launch", 0);
                        // 1000*60*60*24*7 = 604,800,000 ms, which still fits in an int. Example: a
                        // first launch stored at time T gives T + 604,800,000, so the dialog
                        // returns a week later; with no stored time the default 0 gives
                        // 604,800,000, which is already past.
                        Long remindMeAfter = firstLaunch + (1000 * 60 * 60 * 24 * REMIND_DAYS);
                        if (updateRequired) {
                            if (remindLater) {
                                if (System.currentTimeMillis() >= remindMeAfter) {
                                    showUpdateDialog(activity);
                                }
                            } else {
                                showUpdateDialog(activity);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("package_name", activity.getPackageName());
                    params.put("version_code", String.valueOf(20));
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }
            };
            AppController.getInstance().addToRequestQueue(getUpdateRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static final int REQUEST_CODE = 1000;

    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);

        }
    }

    @Override
    public void onBackPressed() {
        // Back opens ExitActivity instead of finishing.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                if (checkNotificationPermission()) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                } else {
                    requestNotificationPermission();
                }

                break;
            case R.id.btn_trendingapp:

                startActivity(new Intent(getApplicationContext(), TrendingAppActivity.class));

                break;
            case R.id.btn_privacypolicy:
                AppLinkHelper.openPrivacyPolicy(activity);
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Must be created before the loadBanner call below and before other screens read the
        // static field.
        adManager = new run.photo.editor.beach.AdHelper(activity);
        AppController.getInstance().trackScreen("2", "StartActivity");

        IntentFilter intentFilter = new IntentFilter(CLOSE_ACTION_NAME);
        closeReceiver = new CloseReceiver();
        // Unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(closeReceiver, intentFilter);

        adContainer = findViewById(R.id.adView_container);
        try {
            adManager.loadBanner(activity, adContainer);
        } catch (Exception e) {
        }
        initViews();

        adsGridHelper = new AdsGridHelper(activity);
        mLoadMakSekure = new LoadMakSekure(activity);
        // Must be set before checkVersion, which builds its URL from it.
        baseUrl = mLoadMakSekure.KetchAdsService();
        checkVersion();
    }

    @Override
    public void onAdsGridLoaded() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both outcomes open MainActivity; a denial only adds the rationale query. Results with no
        // grant entries or another request code are ignored.
        if (grantResults.length > 0 && requestCode == REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            } else {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                showNotificationRationale();
            }
        }
    }

    public class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(CLOSE_ACTION_NAME)) {
                finish();
            }
        }
    }
    /**
     * Held only in memory, so it is 0 in each new process even though the same value is also
     * written to preferences.
     */
    public static long firstLaunchDate;

    public static long getFirstLaunchDate() {
        return firstLaunchDate;
    }

    public static long setFirstLaunchDate(long firstLaunchDate) {
        SplashActivity.firstLaunchDate = firstLaunchDate;
        return firstLaunchDate;
    }

}

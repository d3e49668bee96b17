package run.photo.editor.beach.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import music.MitUtils.FormStringRequest;
import music.MitUtils.RequestException;
import music.MitUtils.ResponseCallbacks;

import run.photo.editor.beach.MitUtils.LoadMakSekure;

/**
 * Loads the promoted apps from the ads service (POST "app_list", answer {"apps":[{"name","package"}]})
 * into apps, where TrendingAppActivity shows them, then tells the activity when it is an AdListener.
 */
public class AdsGridHelper {

    public interface AdListener {
        void onAdsGridLoaded();
    }

    public static JSONArray apps = new JSONArray();

    public AdsGridHelper(final Activity activity) {
        String url = new LoadMakSekure(activity).KetchAdsService() + "app_list";
        FormStringRequest appListRequest = new FormStringRequest(1, url, new ResponseCallbacks.ResultListener<String>() {
            @Override
            public void onResult(String response) {
                try {
                    apps = new JSONObject(response).getJSONArray("apps");
                    if (activity instanceof AdListener) {
                        ((AdListener) activity).onAdsGridLoaded();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ResponseCallbacks.FailureListener() {
            @Override
            public void onFailure(RequestException error) {
                Log.e("AdsGridHelper", "app_list failed: " + error.getMessage());
            }
        });
        AppController.getInstance().addToRequestQueue(appListRequest);
    }
}

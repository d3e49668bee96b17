/*
 * Building the helper sends the request at once; the object itself is not needed afterwards. The
 * answer is parsed into the static apps array, replacing it whole, and the activity is told only
 * when it implements AdListener. On a network or parse error, apps keeps its earlier contents.
 */
package run.photo.editor.beach.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import run.photo.editor.beach.MitUtils.LoadMakSekure;

/**
 * Loads the promoted apps from the ads service (POST "app_list", answer {"apps":[{"name","package"}]})
 * into apps, where TrendingAppActivity shows them, then tells the activity when it is an AdListener.
 */
public class AdsGridHelper {

    public interface AdListener {
        void onAdsGridLoaded();
    }

    /**
     * Static and shared by every screen. It is empty until the first good answer and replaced by
     * each later one.
     */
    public static JSONArray apps = new JSONArray();

    public AdsGridHelper(final Activity activity) {
        // The path is appended with no separator, so the stored base must end in one.
        String url = new LoadMakSekure(activity).KetchAdsService() + "app_list";
        StringRequest appListRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An answer without an "apps" array throws JSONException, leaving apps
                    // unchanged and the listener untold.
                    apps = new JSONObject(response).getJSONArray("apps");
                    if (activity instanceof AdListener) {
                        ((AdListener) activity).onAdsGridLoaded();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("AdsGridHelper", "app_list failed: " + error.getMessage());
            }
        });
        // Goes through the Application's queue, so AppController must already be created.
        AppController.getInstance().addToRequestQueue(appListRequest);
    }
}

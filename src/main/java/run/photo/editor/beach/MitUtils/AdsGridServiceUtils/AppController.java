/*
 * onCreate stores the instance in mInstance before any activity runs, which is what other classes'
 * getInstance() calls rely on. The volley queue is created on the first request and kept for the
 * life of the process.
 */
package run.photo.editor.beach.MitUtils.AdsGridServiceUtils;

import android.app.Application;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application. It holds the one volley queue, whose answers are delivered on the main thread,
 * and records screen views as log lines (no analytics service).
 */
public class AppController extends Application {

    public static final String TAG = "AppController";

    /**
     * Null until onCreate runs.
     */
    public static AppController mInstance;

    public RequestQueue mRequestQueue;

    public static AppController getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public void trackScreen(String id, String name) {
        // id and name are only written to the log.
        Log.i(TAG, "screen " + id + " " + name);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (mRequestQueue == null) {
            // The queue is built on the application context, so it holds no activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(request);
    }
}

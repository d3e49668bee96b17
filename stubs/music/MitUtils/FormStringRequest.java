// Stand-in for the HTTP-request library's string request: a volley StringRequest whose form
// params and content type the callers override.
package music.MitUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class FormStringRequest extends StringRequest {

    public FormStringRequest(int method, String url, final ResponseCallbacks.ResultListener<String> resultListener,
                             final ResponseCallbacks.FailureListener failureListener) {
        super(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                resultListener.onResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                failureListener.onFailure(new RequestException(error));
            }
        });
    }
}

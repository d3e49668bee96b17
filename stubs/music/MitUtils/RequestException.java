// Stand-in for the HTTP-request library's error: wraps the volley error of a failed request.
package music.MitUtils;

import com.android.volley.VolleyError;

public class RequestException extends Exception {

    public RequestException(VolleyError error) {
        super(error);
    }
}

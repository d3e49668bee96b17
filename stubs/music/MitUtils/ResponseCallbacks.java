// Stand-in for the HTTP-request library's callbacks: the answer and the failure of a request.
package music.MitUtils;

public class ResponseCallbacks {

    public interface ResultListener<T> {
        void onResult(T response);
    }

    public interface FailureListener {
        void onFailure(RequestException error);
    }
}

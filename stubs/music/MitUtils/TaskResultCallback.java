// Stand-in for the phone-auth service callback: completes a task with the status it receives.
package music.MitUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api_phone.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultCallback {
    public final TaskCompletionSource source;

    public TaskResultCallback(zzn client, TaskCompletionSource source) {
        this.source = source;
    }

    /** Status code 0 is success and completes the task with null; any other code fails it. */
    public void onResult(Status status) {
        if (status.getStatusCode() == 0) {
            source.setResult(null);
        } else {
            source.setException(new ApiException(status));
        }
    }
}

/*
 * A Continuation that maps the task's Boolean result: true completes with null, and false throws
 * an ApiException with status code 13 and a message that the listener was already unregistered.
 */
package music.MitUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ListenerUnregisterContinuation implements Continuation {
    @Override
    public final Object then(@NonNull Task task) throws Exception {
        if ((Boolean) task.getResult()) {
            return null;
        }
        throw new ApiException(new Status(13, "listener already unregistered"));
    }
}

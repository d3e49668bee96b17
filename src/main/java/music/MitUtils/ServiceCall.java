/*
 * A RemoteCall that, when accepted, casts the client to zzv and its service to zzj. It then calls
 * zza with the stored name and a TaskResultCallback that wraps the service and the task completion
 * source. Any other client type fails with ClassCastException.
 */
package music.MitUtils;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.auth_api_phone.zzj;
import com.google.android.gms.internal.auth_api_phone.zzn;
import com.google.android.gms.internal.auth_api_phone.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceCall implements RemoteCall {
    public final String name;
    public final zzn service;

    public ServiceCall(zzn service, String name) {
        this.service = service;
        this.name = name;
    }

    @Override
    public final void accept(Object client, Object taskCompletionSource)
            throws RemoteException {
        ((zzj) ((zzv) client).getService()).zza(this.name, new TaskResultCallback(this.service, (TaskCompletionSource) taskCompletionSource));
    }
}

// Stand-in for com.google.android.gms.common.api.internal.RemoteCall: a call made on a connected
// client that completes a task source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, L> {
    void accept(A client, L taskCompletionSource) throws RemoteException;
}

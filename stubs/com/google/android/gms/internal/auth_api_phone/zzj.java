// Stand-in for the phone-auth service interface zzj.
package com.google.android.gms.internal.auth_api_phone;

import android.os.RemoteException;

import music.MitUtils.TaskResultCallback;

public interface zzj {
    void zza(String name, TaskResultCallback callback) throws RemoteException;
}

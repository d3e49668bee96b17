// Stand-in for the sign-in SDK's executor factory zzc.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.concurrent.ExecutorService;

public interface zzc {
    ExecutorService zza(int priority);
}

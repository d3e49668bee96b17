// Stand-in for the ads SDK's future callback zzgae: zza on failure, zzb on success.
package com.google.android.gms.internal.ads;

public interface zzgae {
    void zza(Throwable throwable);

    void zzb(Object result);
}

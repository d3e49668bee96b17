// Stand-in for the ads SDK's web view callbacks zzjx.
package com.google.android.gms.internal.ads;

public interface zzjx {
    void zza();

    void zzb();
}

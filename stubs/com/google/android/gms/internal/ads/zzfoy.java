// Stand-in for the ads SDK's latency listener zzfoy.
package com.google.android.gms.internal.ads;

public interface zzfoy {
    void zza(int type, long startMillis);

    void zzb(int type, long startMillis, String message);
}

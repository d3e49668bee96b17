// Stand-in for the ads SDK's zzi, which receives latency reports: ads are not rebuilt, so the
// reports go nowhere.
package com.google.android.gms.ads.internal;

public class zzi {
    public static zzi zza(zzi zzi) {
        return zzi;
    }

    public void zzd(int type, long elapsedMillis) {
    }

    public void zze(int type, long elapsedMillis, String message) {
    }
}

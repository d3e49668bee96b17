// Stand-in for the ads SDK's download callback zzbyi: ads are not rebuilt, so nothing downloads.
package com.google.android.gms.internal.ads;

public class zzbyi {
    public void zzg(String message) {
    }
}

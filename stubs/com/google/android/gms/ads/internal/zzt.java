// Stand-in for the ads SDK's zzt, whose zzo() is its error reporter: ads are not rebuilt, so errors
// are dropped.
package com.google.android.gms.ads.internal;

public class zzt {
    public static final zzt INSTANCE = new zzt();

    public static zzt zzo() {
        return INSTANCE;
    }

    public void zzs(Throwable throwable, String source) {
    }
}

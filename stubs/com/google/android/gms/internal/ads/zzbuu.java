// Stand-in for the ads SDK's zzbuu, which applies engine updates: ads are not rebuilt, so it
// applies none.
package com.google.android.gms.internal.ads;

public class zzbuu {
    public static void zzd(zzbuu owner, zzbtw source, zzbud update, Object argument, zzchn result) {
    }
}

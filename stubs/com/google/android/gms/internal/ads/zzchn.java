// Stand-in for the ads SDK's zzchn: ads are not rebuilt, so it holds nothing.
package com.google.android.gms.internal.ads;

public class zzchn {
}

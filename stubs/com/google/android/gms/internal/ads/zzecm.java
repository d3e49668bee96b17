// Stand-in for the ads SDK's zzecm: ads are not rebuilt, so it holds nothing.
package com.google.android.gms.internal.ads;

public class zzecm {
}

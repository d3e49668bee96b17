// Stand-in for the ads SDK's marker interface zzgtc.
package com.google.android.gms.internal.ads;

public interface zzgtc {
}

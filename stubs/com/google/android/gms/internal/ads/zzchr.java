// Stand-in for the ads SDK's value callback zzchr.
package com.google.android.gms.internal.ads;

public interface zzchr {
    void zza(Object value);
}

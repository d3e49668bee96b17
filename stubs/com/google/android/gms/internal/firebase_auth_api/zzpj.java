// Stand-in for the sign-in SDK's cipher zzpj: sign-in is not rebuilt, so it only holds its key and
// IV size.
package com.google.android.gms.internal.firebase_auth_api;

public class zzpj {
    public final byte[] key;
    public final int ivSize;

    public zzpj(byte[] key, int ivSize) {
        this.key = key;
        this.ivSize = ivSize;
    }
}

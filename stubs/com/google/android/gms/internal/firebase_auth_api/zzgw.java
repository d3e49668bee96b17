// Stand-in for the sign-in SDK's primitive factory zzgw: makes a primitive of one class from a key.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public abstract class zzgw {
    public zzgw(Class primitiveClass) {
    }

    public abstract Object zza(zzaek key) throws GeneralSecurityException;
}

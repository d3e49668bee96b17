// Stand-in for Play Services' zap, the lifecycle owner of resolution dialogs: sign-in is not
// rebuilt, so zag has nothing to clear.
package com.google.android.gms.common.api.internal;

public class zap {
    public static void zag(zap owner) {
    }
}

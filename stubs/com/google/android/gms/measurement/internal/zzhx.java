// Stand-in for the measurement SDK's zzhx: analytics is not rebuilt, so consent updates go nowhere.
package com.google.android.gms.measurement.internal;

public class zzhx {
    public static void zzx(zzhx owner, Boolean value, boolean fromReset) {
    }
}

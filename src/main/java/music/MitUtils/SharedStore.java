/*
 * Holds a single zzecm created at class load, which getShared returns.
 */
package music.MitUtils;

import com.google.android.gms.internal.ads.zzecm;

public final class SharedStore {
    public static final zzecm SHARED = new zzecm();

    public static zzecm getShared() {
        return SHARED;
    }
}

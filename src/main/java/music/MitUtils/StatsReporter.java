/*
 * zzfoy callback that turns a start time into elapsed milliseconds. It passes that value, with the
 * type and, for zzb, the message, to the object zzi.zza returns for the parent.
 */
package music.MitUtils;

import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzfoy;

public final class StatsReporter implements zzfoy {
    public final zzi parent;

    public StatsReporter(zzi parent) {
        this.parent = parent;
    }

    @Override // com.google.android.gms.internal.ads.zzfoy
    public final void zza(int type, long startMillis) {
        // Elapsed time is now minus start: a start of 1000 read at 1250 reports 250.
        zzi.zza(this.parent).zzd(type, System.currentTimeMillis() - startMillis);
    }

    @Override // com.google.android.gms.internal.ads.zzfoy
    public final void zzb(int type, long startMillis, String message) {
        zzi.zza(this.parent).zze(type, System.currentTimeMillis() - startMillis, message);
    }
}

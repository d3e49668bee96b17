/*
 * Runnable that passes its stored timestamp to owner.zzt.zzd().zzf and then sets the owner's zza
 * field to null.
 */
package music.MitUtils;

import com.google.android.gms.measurement.internal.zzim;

public final class ResetTask implements Runnable {
    public final long timestamp;
    public final zzim owner;

    public ResetTask(zzim owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.zzt.zzd().zzf(this.timestamp);
        this.owner.zza = null;
    }
}

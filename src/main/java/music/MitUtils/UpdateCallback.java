/*
 * zzchr callback that stores an owner, a source, an argument and a zzchn result. When invoked, it
 * passes the received object and those four values to the static zzbuu.zzd.
 */
package music.MitUtils;

import com.google.android.gms.internal.ads.zzbtw;
import com.google.android.gms.internal.ads.zzbud;
import com.google.android.gms.internal.ads.zzbuu;
import com.google.android.gms.internal.ads.zzchn;
import com.google.android.gms.internal.ads.zzchr;

public final class UpdateCallback implements zzchr {

    public final zzbtw source;
    public final zzbuu owner;
    public final Object argument;
    public final zzchn result;

    public UpdateCallback(zzbuu owner, zzbtw source, Object argument, zzchn result) {
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.result = result;
    }

    @Override // com.google.android.gms.internal.ads.zzchr
    public final void zza(Object obj) {
        // The received object must be a zzbud; anything else fails this cast with
        // ClassCastException before zzd runs.
        zzbuu.zzd(this.owner, this.source, (zzbud) obj, this.argument, this.result);
    }
}

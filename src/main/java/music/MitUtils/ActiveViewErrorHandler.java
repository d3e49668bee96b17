/*
 * Callback for an asynchronous result: a failure is reported to zzt.zzo().zzs together with a
 * fixed source tag, and a successful result is ignored.
 */
package music.MitUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzgae;

public final class ActiveViewErrorHandler implements zzgae {
    /**
     * Source tag sent with every reported throwable.
     */
    public final String errorSource;

    public ActiveViewErrorHandler(String label) {
        this.errorSource = "ActiveViewListener.callActiveViewJs";
    }

    @Override // com.google.android.gms.internal.ads.zzgae
    public final void zza(Throwable throwable) {
        zzt.zzo().zzs(throwable, this.errorSource);
    }

    @Override // com.google.android.gms.internal.ads.zzgae
    public final void zzb(@Nullable Object obj) {
    }
}

/*
 * zzjx implementation that maps its two callbacks onto the wrapped CallbackTarget. zza sets the
 * target's flag to true, and zzb calls zzh(2) on the target's delegate.
 */
package music.MitUtils;

import com.google.android.gms.internal.ads.zzjx;

public final class WebViewCallbacks implements zzjx {

    public final CallbackTarget target;

    public WebViewCallbacks(CallbackTarget target) {
        this.target = target;
    }

    @Override // com.google.android.gms.internal.ads.zzjx
    public final void zza() {
        CallbackTarget.setFlag(this.target, true);
    }

    @Override // com.google.android.gms.internal.ads.zzjx
    public final void zzb() {
        CallbackTarget.getDelegate(this.target).zzh(2);
    }
}

/*
 * Runnable that passes its stored Boolean to zzhx.zzx for the owner, with the third argument fixed
 * to true.
 */
package music.MitUtils;

import com.google.android.gms.measurement.internal.zzhx;

public final class DeferredFlag implements Runnable {
    public final Boolean value;
    public final zzhx owner;

    public DeferredFlag(zzhx owner, Boolean value) {
        this.owner = owner;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzhx.zzx(this.owner, this.value, true);
    }
}

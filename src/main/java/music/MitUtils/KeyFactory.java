/*
 * zzgw subclass whose zza turns a key into a zzpj built from two values read from it.
 */
package music.MitUtils;

import com.google.android.gms.internal.firebase_auth_api.zzaek;
import com.google.android.gms.internal.firebase_auth_api.zzgw;
import com.google.android.gms.internal.firebase_auth_api.zzkc;
import com.google.android.gms.internal.firebase_auth_api.zzpj;

import java.security.GeneralSecurityException;

public final class KeyFactory extends zzgw {
    public KeyFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object zza(zzaek key) throws GeneralSecurityException {
        // Any key that is not a zzkc fails this cast with ClassCastException.
        zzkc parsedKey = (zzkc) key;
        // Uses zzg().zzt() and zzf().zza() from the parsed key as the two arguments.
        return new zzpj(parsedKey.zzg().zzt(), parsedKey.zzf().zza());
    }
}

/*
 * Runs small adapter classes against Play Services types under Robolectric and checks that each
 * passes its input on. ResetTask stores its timestamp on the owner and clears zza.
 * WebViewCallbacks set a flag and report a code through CallbackTarget. KeyFactory builds a zzpj
 * carrying the zzkc's key and IV size. ServiceCall calls the service under its name and completes
 * the task. CancelDownloadListener reports a fixed message, and DialogDismissTask dismisses a
 * dialog that is showing.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import android.app.Dialog;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zap;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.auth_api_phone.zzn;
import com.google.android.gms.internal.auth_api_phone.zzv;
import com.google.android.gms.internal.firebase_auth_api.zzkc;
import com.google.android.gms.internal.firebase_auth_api.zzpj;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesPiecesTest {

    @Test
    public void piecesForwardToTheServices() throws Exception {
        zzim owner = new zzim();
        owner.zza = new Object();
        new ResetTask(owner, 42L).run();
        assertEquals(42L, owner.zzt.zzd().timestamp);
        assertNull(owner.zza);

        final List<Integer> codes = new ArrayList<>();
        CallbackTarget target = new CallbackTarget(codes::add);
        new WebViewCallbacks(target).zza();
        new WebViewCallbacks(target).zzb();
        assertTrue(target.flag);
        // Of the two calls above, the first code posted is 2.
        assertEquals(2, (int) codes.get(0));

        zzpj cipher = (zzpj) new KeyFactory(zzkc.class).zza(new zzkc(new byte[]{1, 2}, 12));
        assertArrayEquals(new byte[]{1, 2}, cipher.key);
        assertEquals(12, cipher.ivSize);

        final List<String> names = new ArrayList<>();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new ServiceCall(new zzn(), "sms").accept(new zzv((name, callback) -> {
            names.add(name);
            // Status code 0 means success, so the task completes with a null result instead of
            // failing.
            callback.onResult(new Status(0, null));
        }), source);
        assertEquals("sms", names.get(0));
        assertNull(source.getTask().getResult());

        final List<String> messages = new ArrayList<>();
        new CancelDownloadListener(new zzbyi() {
            @Override
            public void zzg(String message) {
                messages.add(message);
            }
        }).onClick(null, 0);
        assertEquals("User canceled the download.", messages.get(0));

        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        dialog.show();
        // The dialog was shown first, so isShowing returning false proves the task dismissed it.
        new DialogDismissTask(new DialogHost(new zap()), dialog).zaa();
        assertFalse(dialog.isShowing());
    }
}

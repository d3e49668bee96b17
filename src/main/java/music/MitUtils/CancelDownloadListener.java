/*
 * Dialog button listener that reports a cancellation with a fixed message to the wrapped zzbyi
 * callback, whichever button was clicked.
 */
package music.MitUtils;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.zzbyi;

public final class CancelDownloadListener implements DialogInterface.OnClickListener {

    public final zzbyi callback;

    public CancelDownloadListener(zzbyi callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.zzg("User canceled the download.");
    }
}

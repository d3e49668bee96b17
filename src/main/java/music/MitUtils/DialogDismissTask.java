/*
 * A zabw task whose zaa passes the host's owner to zap.zag, then dismisses the dialog only if it
 * is still showing, so a dialog that is already closed is left alone.
 */
package music.MitUtils;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zabw;
import com.google.android.gms.common.api.internal.zap;

public final class DialogDismissTask extends zabw {
    public final Dialog dialog;
    public final DialogHost host;

    public DialogDismissTask(DialogHost dialogHost, Dialog dialog) {
        this.host = dialogHost;
        this.dialog = dialog;
    }

    @Override
    public final void zaa() {
        zap.zag(this.host.owner);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}

// Stand-in for the Play Services dialog host that DialogDismissTask works for: it knows the
// lifecycle owner its dialogs belong to.
package music.MitUtils;

import com.google.android.gms.common.api.internal.zap;

public class DialogHost {
    public final zap owner;

    public DialogHost(zap owner) {
        this.owner = owner;
    }
}

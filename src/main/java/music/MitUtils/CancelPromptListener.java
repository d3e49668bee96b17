/*
 * Dialog button listener that cancels the wrapped WebView JavaScript prompt result, so the page's
 * prompt completes as cancelled whichever button was clicked.
 */
package music.MitUtils;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class CancelPromptListener implements DialogInterface.OnClickListener {

    public final JsPromptResult result;

    public CancelPromptListener(JsPromptResult jsPromptResult) {
        this.result = jsPromptResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.result.cancel();
    }
}

// Stand-in for a content-Uri file helper library: deletes the Uri's row through the ContentResolver.
package music.MitUtils;

import android.content.Context;
import android.net.Uri;

public class ImageUriUtils {

    public static void delete(Context context, Uri uri) {
        context.getContentResolver().delete(uri, null, null);
    }
}

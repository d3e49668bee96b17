/*
 * Builds the intent that opens the crop screen. Builder collects the source Uri, the guideline
 * setting, the fixed-ratio flag and an aspect pair, and N copies each into an intent extra before
 * starting CropImageActivity for a result. The guideline enum reaches the screen as a boolean that
 * is true only for ON. Callers check onActivityResult against REQUEST_CODE and then pass the data
 * intent to b.
 */
package run.photo.editor.beach.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Entry to the crop screen: a(uri) starts a chain of options and N(activity) opens
 * CropImageActivity for request 203. The screen answers RESULT_OK with the cropped file's Uri as
 * the result data, which b(data) reads, or 204 when the photo can't be read.
 */
public final class CropImage {
    public static final int REQUEST_CODE = 203;
    public static final int RESULT_ERROR = 204;

    public static Builder a(Uri uri) {
        return new Builder(uri);
    }

    /**
     * The crop result held by data, or null when there is no data (Back on the crop screen).
     */
    public static CropImageView.b b(Intent data) {
        // A non-null intent is always wrapped, even one whose getData() returns null, so callers
        // still need to check the Uri from g().
        return data == null ? null : new CropImageView.b(data.getData());
    }

    public static final class Builder {
        public Uri uri;
        public CropImageView.d guidelines = CropImageView.d.OFF;
        public boolean fixAspectRatio;
        /**
         * The 1:1 default always travels in the intent, but CropImageView uses the pair only when
         * fixAspectRatio is true.
         */
        public int aspectX = 1;
        public int aspectY = 1;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder r(CropImageView.d guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /**
         * Accepted for the caller's chain; the crop screen has no option it sets.
         */
        public Builder B(boolean flag) {
            return this;
        }

        /**
         * With a fixed aspect ratio the frame keeps the ratio given to g; otherwise it takes the
         * whole photo.
         */
        public Builder q(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /**
         * The values pass through unchecked; CropImageView divides by them when the ratio is
         * fixed.
         */
        public Builder g(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public void N(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.setData(uri);
            // These extra keys must match the names CropImageActivity.onCreate reads, or the
            // screen falls back to its defaults.
            intent.putExtra("guidelines", guidelines == CropImageView.d.ON);
            intent.putExtra("fixAspectRatio", fixAspectRatio);
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}

/*
 * EditActivity sets finalBitmap before starting FinalActivity, which is how the finished picture
 * passes between them. Decoding runs in two passes: bounds first, then pixels at the sample size
 * worked out from them.
 */
package music.MitUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Holds the finished picture between EditActivity and FinalActivity, and decodes resources at a
 * reduced size.
 */
public class SharedImageHolder {

    /**
     * The static reference lives as long as the process. It is null until EditActivity's Done
     * first sets it, and each later Done replaces it.
     */
    public static Bitmap finalBitmap;

    /**
     * Decodes the resource sampled down by sampleSize.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding, the first pass fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * The largest power of two that, dividing the decoded bounds, keeps both sides at least as
     * large as requested.
     */
    public static int sampleSize(BitmapFactory.Options bounds, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // Worked example for a 4000x3000 image with a 1000x1000 request. Halving gives 2000x1500,
        // which still meets the request, so the size becomes 2. Quartering gives 1000x750, whose
        // height falls below 1000, so the result is 2.
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth
                && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}

// Stand-in for Glide's with(...).load(path).into(view): decodes the file, sampled to about the view's or screen's size.
package music.MitUtils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class ImageLoader {

    public Activity activity;
    public String path;

    public static ImageLoader with(Activity activity) {
        ImageLoader loader = new ImageLoader();
        loader.activity = activity;
        return loader;
    }

    public ImageLoader load(String path) {
        this.path = path;
        return this;
    }

    /**
     * Decodes synchronously on the calling thread with no cache, unlike Glide, which loads in the
     * background and caches the result.
     */
    public void into(ImageView view) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = SharedImageHolder.sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}

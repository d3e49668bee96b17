/*
 * Turns a Glide Resource of Z into a Resource of R using the given Options; the result may be
 * null.
 */
package music.MitUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer<Z, R> {
    @Nullable
    Resource<R> transform(@NonNull Resource<Z> resource, @NonNull Options options);
}

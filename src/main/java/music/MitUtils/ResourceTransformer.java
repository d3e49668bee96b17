package music.MitUtils;

/**
 * Converts a Resource of Z into one of R; the result may be null.
 */
public interface ResourceTransformer<Z, R> {
    @Nullable
    Resource<R> transform(@NonNull Resource<Z> resource, @NonNull Options options);
}

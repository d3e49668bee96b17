// Stand-in for Glide's StateVerifier (its setRecycled is package-private): tracks whether a pooled
// object is in the pool.
package music.MitUtils;

/**
 * There is no throwIfRecycled here, unlike Glide's StateVerifier, so nothing in this stub checks
 * the flag.
 */
public class StateVerifier {
    public volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}

// Stand-in for Glide's Preconditions.checkNotNull.
package music.MitUtils;

public final class Checks {
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("null given where a value is needed");
        }
        return arg;
    }
}

// Stand-in for okio.Util: rethrows a checked throwable without declaring it.
package music.MitUtils;

public final class Util {
    /** Throws t unchanged; T is inferred as an unchecked type, so callers need not declare it. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}

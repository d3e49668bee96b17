// Stand-in for okio.Util: rethrows a checked throwable without declaring it.
package music.MitUtils;

public final class Util {
    public static void sneakyRethrow(Throwable t) {
        Util.<Error>sneakyThrow2(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow2(Throwable t) throws T {
        throw (T) t;
    }
}

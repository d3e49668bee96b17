// Stand-in for okio.Okio: wraps a Sink in a BufferedSink.
package music.MitUtils;

public final class Okio {
    public static BufferedSink buffer(Sink sink) {
        return new BufferedSink(sink);
    }
}

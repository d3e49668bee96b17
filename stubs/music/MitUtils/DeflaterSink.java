// Stand-in for okio.DeflaterSink: deflates bytes into the buffer of a BufferedSink.
package music.MitUtils;

import java.io.IOException;
import java.util.zip.Deflater;

/**
 * No close method is offered here, unlike okio's DeflaterSink, whose close finishes the stream,
 * ends the Deflater and closes the sink.
 */
public final class DeflaterSink {
    public final BufferedSink sink;
    public final Deflater deflater;
    private final byte[] out = new byte[Segment.SIZE];

    public DeflaterSink(BufferedSink sink, Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    /** Deflates the first byteCount bytes of source, one segment at a time, and drops them from it. */
    public void write(Buffer source, long byteCount) throws IOException {
        for (long left = byteCount; left > 0; ) {
            Segment s = source.head;
            int n = (int) Math.min(left, s.limit - s.pos);
            deflater.setInput(s.data, s.pos, n);
            drain(Deflater.NO_FLUSH);
            source.skip(n);
            left -= n;
        }
    }

    /** Copies deflater output into the sink's buffer until the deflater has none left to give. */
    private void drain(int flushMode) throws IOException {
        int n;
        while ((n = deflater.deflate(out, 0, out.length, flushMode)) > 0) {
            sink.buffer().write(out, 0, n);
            sink.emitCompleteSegments();
        }
    }

    public void flush() throws IOException {
        drain(Deflater.SYNC_FLUSH);
        sink.flush();
    }

    /** Ends the deflate stream, writing its last block to the buffer without closing the sink. */
    public void finishDeflate() throws IOException {
        deflater.finish();
        drain(Deflater.NO_FLUSH);
    }
}

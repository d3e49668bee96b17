// Stand-in for okio.DeflaterSink: deflates bytes into the buffer of a BufferedSink.
package music.MitUtils;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink {
    public final BufferedSink sink;
    public final Deflater deflater;

    public DeflaterSink(BufferedSink sink, Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    /** Feeds byteCount bytes of source to the deflater, segment by segment, consuming them. */
    public void write(Buffer source, long byteCount) throws IOException {
        while (byteCount > 0) {
            Segment head = source.head;
            int n = (int) Math.min(byteCount, head.limit - head.pos);
            deflater.setInput(head.data, head.pos, n);
            deflate(false);
            source.skip(n);
            byteCount -= n;
        }
    }

    /** Moves deflater output into the sink's buffer until the deflater wants more input. */
    public void deflate(boolean syncFlush) throws IOException {
        Buffer buffer = sink.buffer();
        while (true) {
            Segment s = buffer.writableSegment(1);
            int deflated = deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit,
                syncFlush ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH);
            if (deflated > 0) {
                s.limit += deflated;
                buffer.size += deflated;
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                return;
            }
        }
    }

    public void flush() throws IOException {
        deflate(true);
        sink.flush();
    }

    /** Ends the deflate stream, writing its last block to the buffer without closing the sink. */
    public void finishDeflate() throws IOException {
        deflater.finish();
        deflate(false);
    }
}

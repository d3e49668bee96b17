// Stand-in for okio.BufferedSink: a Buffer in front of a Sink, passing full segments on.
package music.MitUtils;

import java.io.IOException;

public final class BufferedSink {
    public final Buffer buffer = new Buffer();
    public final Sink sink;

    public BufferedSink(Sink sink) {
        this.sink = sink;
    }

    public Buffer buffer() {
        return buffer;
    }

    public BufferedSink writeIntLe(int i) throws IOException {
        buffer.writeIntLe(i);
        return emitCompleteSegments();
    }

    /** Writes the leading full segments to the sink, keeping the partly filled tail. */
    public BufferedSink emitCompleteSegments() throws IOException {
        long complete = 0;
        for (Segment s = buffer.head; s != null && s.limit == Segment.SIZE; s = s.next) {
            complete += s.limit - s.pos;
        }
        if (complete > 0) {
            sink.write(buffer, complete);
        }
        return this;
    }

    public void flush() throws IOException {
        if (buffer.size > 0) {
            sink.write(buffer, buffer.size);
        }
        sink.flush();
    }

    public Timeout timeout() {
        return sink.timeout();
    }

    /** Hands on what is still buffered, then closes the sink. */
    public void close() throws IOException {
        // No closed state is kept, so later writes still go through here, while okio's buffered
        // sink throws IllegalStateException once closed.
        flush();
        sink.close();
    }
}

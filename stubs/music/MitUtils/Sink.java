// Stand-in for okio.Sink: receives bytes from a Buffer.
package music.MitUtils;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    /** Removes byteCount bytes from source and writes them here. */
    void write(Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}

/*
 * Compresses the bytes written to it into a gzip stream on the wrapped sink. The constructor
 * writes the fixed header into the buffered sink. Each write feeds the CRC32 with the raw bytes
 * and then passes them to the DeflaterSink built on the same Deflater. close finishes the deflate
 * data, appends the CRC and the input length as the trailer, and then releases the Deflater and
 * the sink.
 */
package music.MitUtils;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements Sink {
    public final BufferedSink bufferedSink;
    public boolean closed;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;
    public final CRC32 crc = new CRC32();

    public GzipSink(Sink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("sink == null");
        }
        // nowrap is true because gzip supplies its own header and trailer around the raw deflate
        // data.
        this.deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        this.bufferedSink = Okio.buffer(sink);
        this.deflaterSink = new DeflaterSink(this.bufferedSink, this.deflater);
        writeHeader();
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // Each close step runs even if an earlier one failed. Only the first failure is rethrown,
        // and only after closed is set, so a later close does nothing.
        Throwable thrown = null;
        try {
            this.deflaterSink.finishDeflate();
            writeFooter();
        } catch (Throwable e) {
            thrown = e;
        }
        try {
            this.deflater.end();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        try {
            this.bufferedSink.close();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        this.closed = true;
        if (thrown != null) {
            Util.sneakyRethrow(thrown);
        }
    }

    @Override
    public void flush() throws IOException {
        this.deflaterSink.flush();
    }

    @Override
    public Timeout timeout() {
        return this.bufferedSink.timeout();
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        // A write of zero bytes returns before the CRC or the deflater is touched.
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (byteCount == 0) {
            return;
        }
        // The CRC covers the uncompressed bytes, so it is read from the buffer's segments before
        // they go to the deflater.
        updateCrc(buffer, byteCount);
        this.deflaterSink.write(buffer, byteCount);
    }

    public final Deflater getDeflater() {
        return this.deflater;
    }

    public final void updateCrc(Buffer buffer, long byteCount) {
        Segment segment = buffer.head;
        while (byteCount > 0) {
            // Each segment adds at most its readable bytes: 10 bytes over segments of 6 and 8 give
            // updates of 6, then 4.
            int segmentLength = (int) Math.min(byteCount, segment.limit - segment.pos);
            this.crc.update(segment.data, segment.pos, segmentLength);
            byteCount -= segmentLength;
            segment = segment.next;
        }
    }

    public final void writeFooter() throws IOException {
        // The trailer is little-endian. The casts keep the low 32 bits, so the length is stored
        // modulo 2^32, as gzip expects.
        this.bufferedSink.writeIntLe((int) this.crc.getValue());
        this.bufferedSink.writeIntLe((int) this.deflater.getBytesRead());
    }

    public final void writeHeader() {
        // gzip magic, deflate method, no flags, no modification time, no extra flags, OS 0
        Buffer buffer = this.bufferedSink.buffer();
        buffer.writeShort(0x1f8b);
        buffer.writeByte(Deflater.DEFLATED);
        buffer.writeByte(0);
        buffer.writeInt(0);
        buffer.writeByte(0);
        buffer.writeByte(0);
    }
}

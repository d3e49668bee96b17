/*
 * Sends 20000 seeded random bytes through GzipSink into a Buffer and decodes them with the JDK's
 * reader, which validates the whole gzip format.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class GzipSinkTest {
    @Test
    public void writesGzipThatReadsBack() throws Exception {
        byte[] data = new byte[20000];
        // Seed 1 makes the input identical on every run.
        new Random(1).nextBytes(data);
        Buffer out = new Buffer();
        GzipSink gzip = new GzipSink(out);
        Buffer in = new Buffer().write(data);
        // Passing in.size asks the sink to consume the whole buffer.
        gzip.write(in, in.size);
        gzip.close();
        // Closing a second time must not throw.
        gzip.close();

        // GZIPInputStream checks the magic header, the CRC32 and the length trailer.
        byte[] gz = out.readByteArray();
        assertArrayEquals(data, new GZIPInputStream(new ByteArrayInputStream(gz)).readAllBytes());
    }
}

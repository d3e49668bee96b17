/*
 * Wraps a FrameWriter proxy that throws the same IOException from every method. The test checks
 * that LoggingFrameWriter passes the ping and goAway failures to its handler instead of throwing
 * them. It also checks that levelFor logs plain IOExceptions at FINE and SocketExceptions at INFO.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.FrameWriter;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.SocketException;
import java.util.*;
import java.util.logging.Level;

import org.junit.Test;

public class LoggingFrameWriterTest {
    @Test
    public void handsWriteFailuresToHandler() {
        final IOException failure = new IOException("broken pipe");
        FrameWriter failing = (FrameWriter) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FrameWriter.class}, (proxy, method, args) -> {
                throw failure;
            });
        List<Throwable> handled = new ArrayList<>();
        LoggingFrameWriter writer = new LoggingFrameWriter(handled::add, failing);
        writer.ping(false, 1, -1);
        writer.goAway(3, ErrorCode.PROTOCOL_ERROR, new byte[] {1});
        // The proxy throws here too, yet only two failures are expected, so the failure from close
        // must not reach the handler.
        writer.close();
        assertEquals(Arrays.asList(failure, failure), handled);

        assertEquals(Level.FINE, LoggingFrameWriter.levelFor(new IOException()));
        assertEquals(Level.INFO, LoggingFrameWriter.levelFor(new SocketException()));
    }
}

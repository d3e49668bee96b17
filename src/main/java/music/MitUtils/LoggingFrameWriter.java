/*
 * Outgoing-frame decorator for the OkHttp gRPC transport. Most frame methods first record the
 * frame as OUTBOUND through a FrameLogger at Level.FINE, then call the wrapped writer. Any
 * IOException goes to the exception handler, so none of these methods throws. close differs: its
 * failure is only logged, at the level chosen by levelFor. connectionPreface, flush, synStream and
 * synReply forward without frame logging. maxDataLength delegates directly because it does no I/O.
 */
package music.MitUtils;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import io.grpc.internal.ClientTransport;
import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.FrameWriter;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.okhttp.internal.framed.Settings;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Buffer;
import okio.ByteString;

/**
 * Decorator of {@link FrameWriter} that logs outgoing frames and passes write failures to an
 * exception handler.
 */
public final class LoggingFrameWriter implements FrameWriter {

    /**
     * Wrapped writer that does the actual encoding and sending.
     */
    public final FrameWriter frameWriter;
    /**
     * Receives the IOException from every writing method except close.
     */
    public final ExceptionHandler transportExceptionHandler;

    /**
     * Named after ClientTransport, so close failures appear under the transport's logger name.
     */
    public static final Logger logger = Logger.getLogger(ClientTransport.class.getName());
    /**
     * Frame traces are recorded at FINE under the ClientTransport class.
     */
    public final FrameLogger frameLogger = new FrameLogger(Level.FINE, ClientTransport.class);

    /**
     * Takes over a write failure so the calling method can return normally.
     */
    public interface ExceptionHandler {
        void handle(Throwable throwable);
    }

    public LoggingFrameWriter(ExceptionHandler transportExceptionHandler, FrameWriter frameWriter) {

        // Guava's checkNotNull throws NullPointerException naming the parameter, so a missing
        // handler or writer fails at construction rather than at the first write.
        this.transportExceptionHandler =
            Preconditions.checkNotNull(transportExceptionHandler, "transportExceptionHandler");
        this.frameWriter = Preconditions.checkNotNull(frameWriter, "frameWriter");
    }

    /**
     * Log level for a failure: plain {@code IOException}s are logged at FINE, anything else at
     * INFO.
     */
    @VisibleForTesting
    public static Level levelFor(Throwable t) {
        // Compares the exact class, so only a plain IOException is FINE. Subclasses such as
        // SocketException are logged at INFO.
        if (t.getClass().equals(IOException.class)) {
            return Level.FINE;
        }
        return Level.INFO;
    }

    @Override
    public void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) {
        // The frame is logged before the write, so it is traced even if the write then fails.
        frameLogger.logGoAway(FrameLogger.Direction.OUTBOUND, lastGoodStreamId, errorCode,
            ByteString.of(debugData));
        try {
            frameWriter.goAway(lastGoodStreamId, errorCode, debugData);
            // Flushes straight after GOAWAY so the frame is not left buffered until some later
            // flush.
            frameWriter.flush();
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void connectionPreface() {
        try {
            frameWriter.connectionPreface();
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void data(boolean outFinished, int streamId, Buffer source, int byteCount) {
        // Records both source.size(), the bytes held in the buffer, and byteCount, the bytes this
        // frame takes; the two can differ.
        frameLogger.logData(FrameLogger.Direction.OUTBOUND, streamId, source.size(), byteCount,
            outFinished);
        try {
            frameWriter.data(outFinished, streamId, source, byteCount);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void close() {
        try {
            frameWriter.close();
        } catch (IOException e) {
            // A close failure is logged and not passed to the handler, so closing never triggers
            // the transport's failure handling.
            logger.log(levelFor(e), "Failed closing connection", e);
        }
    }

    @Override
    public void ackSettings(Settings peerSettings) {
        frameLogger.logSettingsAck(FrameLogger.Direction.OUTBOUND);
        try {
            frameWriter.ackSettings(peerSettings);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void settings(Settings settings) {
        frameLogger.logSettings(FrameLogger.Direction.OUTBOUND, settings);
        try {
            frameWriter.settings(settings);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void windowUpdate(int streamId, long windowSizeIncrement) {
        frameLogger.logWindowUpdate(FrameLogger.Direction.OUTBOUND, streamId, windowSizeIncrement);
        try {
            frameWriter.windowUpdate(streamId, windowSizeIncrement);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void flush() {
        try {
            frameWriter.flush();
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void ping(boolean ack, int payload1, int payload2) {
        // Acknowledgements and new pings are logged under separate entries, while the write below
        // is the same call.
        if (ack) {
            frameLogger.logPingAck(FrameLogger.Direction.OUTBOUND,
                ((payload1 & 0xFFFFFFFFL) << 32) | (payload2 & 0xFFFFFFFFL));
        } else {
            frameLogger.logPing(FrameLogger.Direction.OUTBOUND,
                ((payload1 & 0xFFFFFFFFL) << 32) | (payload2 & 0xFFFFFFFFL));
        }
        try {
            frameWriter.ping(ack, payload1, payload2);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void rstStream(int streamId, ErrorCode errorCode) {
        frameLogger.logRstStream(FrameLogger.Direction.OUTBOUND, streamId, errorCode);
        try {
            frameWriter.rstStream(streamId, errorCode);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders) {
        frameLogger.logPushPromise(FrameLogger.Direction.OUTBOUND, streamId, promisedStreamId,
            requestHeaders);
        try {
            frameWriter.pushPromise(streamId, promisedStreamId, requestHeaders);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void headers(int streamId, List<Header> headerBlock) {
        frameLogger.logHeaders(FrameLogger.Direction.OUTBOUND, streamId, headerBlock, false);
        try {
            frameWriter.headers(streamId, headerBlock);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
        List<Header> headerBlock) {
        try {
            frameWriter.synStream(outFinished, inFinished, streamId, associatedStreamId, headerBlock);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public void synReply(boolean outFinished, int streamId, List<Header> headerBlock) {
        try {
            frameWriter.synReply(outFinished, streamId, headerBlock);
        } catch (IOException e) {
            transportExceptionHandler.handle(e);
        }
    }

    @Override
    public int maxDataLength() {
        return frameWriter.maxDataLength();
    }
}

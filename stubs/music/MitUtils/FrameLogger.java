// Stand-in for grpc-okhttp's package-private OkHttpFrameLogger: logs each outgoing HTTP/2 frame as
// one line through java.util.logging at its level.
package music.MitUtils;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.okhttp.internal.framed.Settings;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.ByteString;

public final class FrameLogger {
    /**
     * Only OUTBOUND exists here, unlike grpc-okhttp's OkHttpFrameLogger.Direction, which also has
     * INBOUND for frames read from the peer.
     */
    public enum Direction {
        OUTBOUND
    }

    public final Logger logger;
    public final Level level;

    public FrameLogger(Level level, Class<?> clazz) {
        this.level = level;
        this.logger = Logger.getLogger(clazz.getName());
    }

    /** One line: direction, frame type, then the frame's fields, e.g. "OUTBOUND PING 7". */
    public void log(Direction direction, String frame) {
        if (logger.isLoggable(level)) {
            logger.log(level, direction + " " + frame);
        }
    }

    public void logData(Direction direction, int streamId, long bufferSize, int length,
        boolean endStream) {
        log(direction, "DATA stream " + streamId + " length " + length + " end " + endStream
            + " buffered " + bufferSize);
    }

    public void logHeaders(Direction direction, int streamId, List<Header> headers,
        boolean endStream) {
        log(direction, "HEADERS stream " + streamId + " end " + endStream + " " + headers);
    }

    public void logRstStream(Direction direction, int streamId, ErrorCode errorCode) {
        log(direction, "RST_STREAM stream " + streamId + " " + errorCode);
    }

    public void logSettingsAck(Direction direction) {
        log(direction, "SETTINGS ack");
    }

    public void logSettings(Direction direction, Settings settings) {
        log(direction, "SETTINGS " + settings);
    }

    public void logPing(Direction direction, long data) {
        log(direction, "PING " + data);
    }

    public void logPingAck(Direction direction, long data) {
        log(direction, "PING ack " + data);
    }

    public void logPushPromise(Direction direction, int streamId, int promisedStreamId,
        List<Header> headers) {
        log(direction, "PUSH_PROMISE stream " + streamId + " promises " + promisedStreamId + " "
            + headers);
    }

    public void logGoAway(Direction direction, int lastStreamId, ErrorCode errorCode,
        ByteString debugData) {
        log(direction, "GOAWAY last stream " + lastStreamId + " " + errorCode + " debug "
            + debugData.hex());
    }

    public void logWindowUpdate(Direction direction, int streamId, long windowSizeIncrement) {
        log(direction, "WINDOW_UPDATE stream " + streamId + " by " + windowSizeIncrement);
    }
}

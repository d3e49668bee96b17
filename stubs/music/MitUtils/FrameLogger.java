// Stand-in for grpc-okhttp's package-private OkHttpFrameLogger: logs HTTP/2 frames through
// java.util.logging at its level.
package music.MitUtils;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.okhttp.internal.framed.Settings;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.ByteString;

public final class FrameLogger {
    public enum Direction {
        INBOUND, OUTBOUND
    }

    public final Logger logger;
    public final Level level;

    public FrameLogger(Level level, Class<?> clazz) {
        this.level = level;
        this.logger = Logger.getLogger(clazz.getName());
    }

    public void log(Direction direction, String frame) {
        if (logger.isLoggable(level)) {
            logger.log(level, direction + " " + frame);
        }
    }

    public void logData(Direction direction, int streamId, long bufferSize, int length,
        boolean endStream) {
        log(direction, "DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length
            + " bufferSize=" + bufferSize);
    }

    public void logHeaders(Direction direction, int streamId, List<Header> headers,
        boolean endStream) {
        log(direction, "HEADERS: streamId=" + streamId + " headers=" + headers + " endStream="
            + endStream);
    }

    public void logRstStream(Direction direction, int streamId, ErrorCode errorCode) {
        log(direction, "RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
    }

    public void logSettingsAck(Direction direction) {
        log(direction, "SETTINGS: ack=true");
    }

    public void logSettings(Direction direction, Settings settings) {
        log(direction, "SETTINGS: ack=false settings=" + settings);
    }

    public void logPing(Direction direction, long data) {
        log(direction, "PING: ack=false bytes=" + data);
    }

    public void logPingAck(Direction direction, long data) {
        log(direction, "PING: ack=true bytes=" + data);
    }

    public void logPushPromise(Direction direction, int streamId, int promisedStreamId,
        List<Header> headers) {
        log(direction, "PUSH_PROMISE: streamId=" + streamId + " promisedStreamId=" + promisedStreamId
            + " headers=" + headers);
    }

    public void logGoAway(Direction direction, int lastStreamId, ErrorCode errorCode,
        ByteString debugData) {
        log(direction, "GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorCode
            + " length=" + debugData.size() + " bytes=" + debugData.hex());
    }

    public void logWindowUpdate(Direction direction, int streamId, long windowSizeIncrement) {
        log(direction, "WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement="
            + windowSizeIncrement);
    }
}

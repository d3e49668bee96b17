/*
 * Debug helpers for printing to standard output or error, tagged with the calling file, line and
 * method, and for printing part of the current stack. Also packs float colour channels into ARGB
 * ints using a branch-free clamp, and sends a string to a local socket. logWithCaller also passes
 * each formatted line to the static sink, when setSink has installed one.
 */
package music.MitUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class Log2 {
    public static void logWithCaller(String m) {
        // Index 0 is logWithCaller itself, so index 1 is the method that called it.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // Pads with spaces and cuts to 17 characters, so method names line up: "run" becomes "run"
        // plus 14 spaces, and longer names are truncated.
        String methodName = (caller.getMethodName() + "                  ").substring(0, 17);
        String linePadding = "    ".substring(Integer.toString(caller.getLineNumber()).length());
        String stamp = ".(" + caller.getFileName() + ":" + caller.getLineNumber() + ")" + linePadding + methodName;
        System.out.println(stamp + " " + m);
        if (sink != null) {
            sink.post(stamp + " " + m);
        }
    }

    public static void logStack(String tag, int depth) {
        String indent = " ";
        StackTraceElement[] elements = new Throwable().getStackTrace();
        // Frame 0 is logStack itself, so printing starts at the caller and never uses more than
        // length - 1 frames. A depth of 0 or less prints nothing.
        int frames = Math.min(depth, elements.length - 1);
        for (int i = 1; i <= frames; ++i) {
            String location = ".(" + elements[i].getFileName() + ":" + elements[i].getLineNumber() + ") "
                + elements[i].getMethodName();
            // The indent grows by one space per frame, so deeper callers are printed further
            // right.
            indent += " ";
            System.out.println(tag + indent + location + indent);
        }
    }

    // For DEBUG
    public static void printInfo(String tag, String info) {
        System.out.println(tag + " : " + info);
    }

    public static void printError(String tag, String info) {
        System.err.println(tag + " : " + info);
    }

    public static void setSink(LogSink logSink) {
        sink = logSink;
    }

    public interface LogSink {
        // Posts the log string to a listener.
        void post(String message);
    }

    // Post 0 - 1.0 RGBA pixel as ARGB32
    public static int argbFromFloats(float r, float g, float b, float a) {
        int R = clampByte((int) (255f * r));
        int G = clampByte((int) (255f * g));
        int B = clampByte((int) (255f * b));
        int A = clampByte((int) (255f * a));
        // Channel order is A, R, G, B from high byte to low. Example: r=1, g=0.5, b=0, a=1 gives
        // R=255, G=127 (255 × 0.5 = 127.5 truncated), B=0, A=255, so 0xFFFF7F00.
        return (R << 16) | (A << 24) | (G << 8) | B;
    }

    public int argbFromLinear(float[] col) {
        // Apply gamma on RGB channel.
        float r = (float) Math.pow(col[0], 1.0 / 2.2);
        float g = (float) Math.pow(col[1], 1.0 / 2.2);
        float b = (float) Math.pow(col[2], 1.0 / 2.2);
        int R = clampByte((int) (255f * r));
        int G = clampByte((int) (255f * g));
        int B = clampByte((int) (255f * b));
        // Alpha is scaled directly, without the gamma step used on the colour channels.
        int A = clampByte((int) (255f * col[3]));
        return (A << 24) | (R << 16) | (G << 8) | B;
    }

    public static void sendToSocket(String m) {
        // Opens a new connection for each message and closes it even when the write fails.
        // Failures are only printed.
        try (Socket socket = new Socket("127.0.0.1", 5327)) {
            OutputStream out = socket.getOutputStream();
            // String.getBytes() encodes with the platform default charset.
            out.write(m.getBytes());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Clamps to 0..255 without branches.
    public static int clampByte(int p) {
        // p >> 31 is -1 for negatives and 0 otherwise, so the mask maps negatives to 0 and keeps
        // other values.
        int s = p & ~(p >> 31); // remove negs.
        // (s - 255) >> 31 is -1 only when s < 255, so the sum gives s below 255 and 255 otherwise.
        // Example: 300 gives 0 + 255 = 255, and -5 becomes s = 0, then -255 + 255 = 0.
        return (((s - 255) & ((s - 255) >> 31)) + 255);
    }

    /**
     * Stays null until setSink is called; while null, logWithCaller only prints.
     */
    public static LogSink sink;
}

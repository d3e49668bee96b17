/*
 * Captures Log2 output in a list to check the caller stamp that logWithCaller adds, plus the ARGB
 * packing and byte clamping helpers.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class Log2Test {
    @Test
    public void callerStamp() {
        List<String> posted = new ArrayList<>();
        Log2.setSink(posted::add);
        try {
            Log2.logWithCaller("hello");
        } finally {
            // Resetting the sink in finally stops later tests from posting into this list.
            Log2.setSink(null);
        }
        assertTrue(posted.get(0).startsWith(".(Log2Test.java:"));
        // After the 21-character stamp, the 11-letter method name is padded with spaces to 18
        // characters, then the message follows.
        assertEquals("callerStamp       hello", posted.get(0).substring(21));
    }

    @Test
    public void packsAndClampsArgb() {
        // The expected value implies red, green, blue, alpha order: 0.5 becomes 0x7F, -1 clamps to
        // 0 and 2 clamps to 0xFF.
        assertEquals(0xFFFF7F00, Log2.argbFromFloats(1f, 0.5f, -1f, 2f));
        assertEquals(42, Log2.clampByte(42));
        assertEquals(255, Log2.clampByte(300));
    }
}

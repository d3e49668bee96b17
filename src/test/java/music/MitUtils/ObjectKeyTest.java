/*
 * Checks that ObjectKey equality and hash follow the wrapped object, and that its disk-cache key
 * feeds the string's UTF-8 bytes into the digest.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import java.security.MessageDigest;

import org.junit.Test;

public class ObjectKeyTest {
    @Test
    public void followsWrappedObject() throws Exception {
        ObjectKey key = new ObjectKey("photo");
        // new String makes a separate instance, so this passes only if equality uses equals rather
        // than identity.
        assertEquals(key, new ObjectKey(new String("photo")));
        assertEquals("photo".hashCode(), key.hashCode());
        assertNotEquals(key, new ObjectKey("other"));
        assertNotEquals(key, "photo");

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("photo".getBytes("UTF-8")),
            digest.digest());
    }

}

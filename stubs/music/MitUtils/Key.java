// Stand-in for a cache key (Glide's Key names its method updateDiskCacheKey): equal keys feed the
// same bytes to a digest.
package music.MitUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}

/*
 * Glide cache key that wraps any non-null object. Equality and hash code come from the wrapped
 * object, and the disk-cache key is the bytes of its toString() in Key.CHARSET.
 */
package music.MitUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

  public final Object object;

  public ObjectKey(@NonNull Object object) {
    // Glide's checkNotNull rejects null here, so equals, hashCode and updateDiskCacheKey never see
    // a null object.
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Disk identity rests only on toString(), so two unequal objects with the same text share a
    // disk entry.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }
}

// Stand-in for Guava's Iterators.empty (Guava keeps it internal).
package music.MitUtils;

import java.util.Collections;
import java.util.Iterator;

public final class Iterators {
    public static <T> Iterator<T> empty() {
        return Collections.emptyIterator();
    }
}

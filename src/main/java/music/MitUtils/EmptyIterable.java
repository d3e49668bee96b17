/*
 * Raw Iterable whose every iterator comes from Iterators.empty().
 */
package music.MitUtils;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return Iterators.empty();
    }
}

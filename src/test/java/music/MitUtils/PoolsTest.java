/*
 * Checks the pools: acquire creates an item when the pool is empty, release keeps the item and
 * marks its StateVerifier recycled, and the next acquire hands back the same item with the mark
 * cleared. The list pool also returns the same list, emptied for reuse.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolsTest {
    static class Item implements Pools.Poolable {
        final StateVerifier verifier = new StateVerifier();

        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    @Test
    public void createsWhenEmptyResetsOnRelease() {
        ObjectPools.Pool<Item> pool = Pools.fixedSizePool(1, Item::new);
        Item a = pool.acquire();
        // The only item is already out, so a second acquire creates a new one rather than waiting
        // or returning null.
        assertNotSame(a, pool.acquire());
        assertTrue(pool.release(a));
        assertTrue(a.verifier.recycled);
        // Only a, kept at release, can come back here, which shows the pool reuses the items it
        // holds.
        assertSame(a, pool.acquire());
        assertFalse(a.verifier.recycled);

        ObjectPools.Pool<List<String>> lists = Pools.listPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        assertSame(list, lists.acquire());
        // The list is returned empty, so the contents left by its previous user are not handed on.
        assertTrue(list.isEmpty());
    }
}

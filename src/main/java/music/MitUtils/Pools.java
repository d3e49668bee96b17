package music.MitUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for pools that create their objects when empty and reset them when they are
 * released.
 */
public final class Pools {

    /**
     * Capacity used by listPool() when no size is given.
     */
    public static final int DEFAULT_POOL_SIZE = 20;

    public static final String TAG = "FactoryPools";

    /**
     * One shared instance. Since it never reads its argument, noopResetter can cast it to any
     * type.
     */
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    @NonNull
    public static <T extends Poolable> ObjectPools.Pool<T> withFactory(
        @NonNull ObjectPools.Pool<T> pool, @NonNull Factory<T> factory) {
        // Objects return to the pool unchanged. Only their recycled flag is updated.
        return withFactoryAndResetter(pool, factory, Pools.<T>noopResetter());
    }

    @NonNull
    public static <T> ObjectPools.Pool<T> withFactoryAndResetter(@NonNull ObjectPools.Pool<T> pool,
        @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new ResettingPool<T>(pool, factory, resetter);
    }

    /**
     * Create a new resetter that does not actually reset anything.
     *
     * @param <T> The type of object that will be returned by the pools and reset by the resetter.
     */

    @NonNull
    public static <T> Resetter<T> noopResetter() {
        // This unchecked cast holds because reset ignores its argument.
        return (Resetter<T>) NOOP_RESETTER;
    }

    /**
     * A pool backed by {@link ObjectPools.SimplePool} that creates the objects it caches if
     * necessary.
     *
     * @param maxPoolSize The maximum number of elements allowed in the pool.
     * @param <T> The type of object being pooled.
     */

    @NonNull
    public static <T extends Poolable> ObjectPools.Pool<T> fixedSizePool(int maxPoolSize,
        @NonNull Factory<T> factory) {
        // Backed by SimplePool. limitedSizePool is the same but backed by SynchronizedPool.
        return withFactory(new ObjectPools.SimplePool<T>(maxPoolSize), factory);
    }

    /**
     * A pool backed by {@link ObjectPools.SynchronizedPool} that creates the objects it caches if
     * necessary.
     *
     * @param maxPoolSize The maximum number of elements allowed in the pool.
     * @param <T> The type of object being pooled.
     */

    @NonNull
    public static <T extends Poolable> ObjectPools.Pool<T> limitedSizePool(int maxPoolSize,
        @NonNull Factory<T> factory) {
        return withFactory(new ObjectPools.SynchronizedPool<T>(maxPoolSize), factory);
    }

    /**
     * Returns a pool of {@link List}s that can store up to {@link #DEFAULT_POOL_SIZE} lists.
     *
     * @param <T> The type of object that will be stored in the list.
     */

    @NonNull
    public static <T> ObjectPools.Pool<List<T>> listPool() {
        return listPool(DEFAULT_POOL_SIZE);
    }

    /**
     * Returns a pool of {@link List}s that can store up to the given number of lists. Lists are
     * cleared when they are released.
     *
     * @param maxSize The maximum number of lists allowed in the pool.
     * @param <T> The type of object that will be stored in the list.
     */

    @NonNull
    public static <T> ObjectPools.Pool<List<T>> listPool(int maxSize) {
        // Lists are cleared on release, so acquire always hands out an empty list.
        return withFactoryAndResetter(new ObjectPools.SynchronizedPool<List<T>>(maxSize),
            new Factory<List<T>>() {

                @NonNull
                @Override
                public List<T> create() {
                    return new ArrayList<>();
                }
            }, new Resetter<List<T>>() {

                @Override
                public void reset(@NonNull List<T> object) {
                    object.clear();
                }
            });
    }

    /**
     * Allows implementations of {@link Poolable} to manage whether or not they are in the pool
     * without having to store that information in a separate set.
     */
    public interface Poolable {

        @NonNull
        StateVerifier getStateVerifier();
    }

    /**
     * Interface for resetting objects that are returned to the pool.
     */
    public interface Resetter<T> {

        /**
         * Reset the internal data in the object so that it can be re-used.
         *
         * @param object The object being released and returned to a pool.
         */
        void reset(@NonNull T object);
    }

    /**
     * Creates new instances of various types of object.
     */
    public interface Factory<T> {
        /**
         * Return a new instance of the object.
         */
        T create();
    }

    /**
     * Wraps a pool so an empty pool creates objects on demand, and released objects are reset
     * before they are stored.
     */
    public static final class ResettingPool<T> implements ObjectPools.Pool<T> {
        public final Factory<T> factory;
        public final ObjectPools.Pool<T> delegate;
        public final Resetter<T> resetter;

        public ResettingPool(@NonNull ObjectPools.Pool<T> delegate, @NonNull Factory<T> factory,
            @NonNull Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from the delegate means it is empty. The pool size therefore limits only the
            // cached objects, not how many exist.
            T result = delegate.acquire();
            if (result == null) {
                result = factory.create();
            }
            // Cleared for both cached and newly created objects.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The object is marked recycled and reset even when the delegate then returns false
            // and does not keep it.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }
}

// Stand-in for androidx.core.util.Pools: fixed-size object pools.
package music.MitUtils;

public final class ObjectPools {
    public interface Pool<T> {
        /** A pooled object, or null when the pool is empty. */
        T acquire();

        /** False when the pool is full and does not keep instance. */
        boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {
        public final Object[] pool;
        public int poolSize;

        public SimplePool(int maxPoolSize) {
            pool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (poolSize == 0) {
                return null;
            }
            T instance = (T) pool[--poolSize];
            pool[poolSize] = null;
            return instance;
        }

        @Override
        public boolean release(T instance) {
            if (poolSize == pool.length) {
                return false;
            }
            // There is no check for an instance that is already pooled, unlike androidx Pools,
            // which throws IllegalStateException when the same instance is released twice.
            pool[poolSize++] = instance;
            return true;
        }
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public synchronized T acquire() {
            return super.acquire();
        }

        @Override
        public synchronized boolean release(T instance) {
            return super.release(instance);
        }
    }
}

package music.MitUtils;

import com.google.android.gms.internal.firebase_auth_api.zzc;
import com.google.android.gms.internal.firebase_auth_api.zzd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorServiceFactory implements zzc {
    public ExecutorServiceFactory() {
    }

    public ExecutorServiceFactory(zzd ignored) {
    }

    @Override
    public final ExecutorService zza(int priority) {
        // One thread with an unbounded queue, so tasks run one at a time in submission order and
        // are never rejected for capacity. The priority is ignored.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory());
        // The single thread exits after 60 seconds idle, so an unused executor holds no thread.
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool.
        return Executors.unconfigurableExecutorService(executor);
    }
}

package music.MitUtils;

import com.google.android.gms.internal.consent_sdk.zzcb;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsentExecutor implements Executor {

    public final ThreadPoolExecutor executor;
    public final AtomicInteger threadCount;
    public WeakReference<Thread> lastThread;

    /**
     * One worker on an unbounded queue. allowCoreThreadTimeOut lets that worker exit after 30 idle
     * seconds.
     */
    public ConsentExecutor(String name) {
        this.threadCount = new AtomicInteger(1);
        this.lastThread = new WeakReference<>(null);
        zzcb threadFactory = new zzcb(this, "Google consent worker");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30,
            TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.executor = threadPoolExecutor;
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Tasks submitted from the worker thread itself run inline.
        if (Thread.currentThread() == this.lastThread.get()) {
            // Queueing here would put the task behind the current one on the only thread.
            command.run();
        } else {
            this.executor.execute(command);
        }
    }

    public final Thread createThread(String name, Runnable r) {
        // Numbering starts at 1 and rises with every new worker.
        int andIncrement = this.threadCount.getAndIncrement();
        StringBuilder sb = new StringBuilder(34);
        sb.append("Google consent worker #");
        sb.append(andIncrement);
        Thread thread = new Thread(r, sb.toString());
        // Only the newest worker is tracked. The weak reference lets a finished thread be
        // collected.
        this.lastThread = new WeakReference<>(thread);
        return thread;
    }
}

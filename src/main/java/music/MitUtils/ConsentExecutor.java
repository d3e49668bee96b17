/*
 * Executor for consent work that runs tasks one at a time on a single pooled thread, which exits
 * after 30 idle seconds. createThread names each new worker with an increasing number and records
 * it as lastThread. execute compares the calling thread with that record, so work submitted from
 * the worker itself runs at once instead of being queued.
 */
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
    /**
     * Held weakly so a finished worker can be collected; get() then returns null and no caller
     * matches it.
     */
    public WeakReference<Thread> lastThread;

    public ConsentExecutor(String name) {
        // Starts at 1, so the first worker is named "#1".
        this.threadCount = new AtomicInteger(1);
        this.lastThread = new WeakReference<>(null);
        this.executor = new ThreadPoolExecutor(1, 1, 30,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new zzcb(this, "Google consent worker"));
        // Lets the only core thread time out, so nothing stays alive while idle; the next task
        // gets a new worker.
        this.executor.allowCoreThreadTimeOut(true);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Tasks submitted from the worker thread itself run inline.
        if (Thread.currentThread() == this.lastThread.get()) {
            // With one thread, a queued task from the worker would wait behind the task that
            // submitted it; running it inline avoids that wait.
            command.run();
        } else {
            this.executor.execute(command);
        }
    }

    public final Thread createThread(String name, Runnable r) {
        Thread thread = new Thread(r, "Google consent worker #" + this.threadCount.getAndIncrement());
        this.lastThread = new WeakReference<>(thread);
        return thread;
    }
}

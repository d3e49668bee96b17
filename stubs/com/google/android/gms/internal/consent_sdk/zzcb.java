// Stand-in for the consent SDK's thread factory zzcb: the executor names and tracks each thread.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.ThreadFactory;

import music.MitUtils.ConsentExecutor;

public final class zzcb implements ThreadFactory {
    public final ConsentExecutor executor;
    public final String name;

    public zzcb(ConsentExecutor executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return executor.createThread(name, r);
    }
}

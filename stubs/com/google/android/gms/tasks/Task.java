// Stand-in for com.google.android.gms.tasks.Task: the outcome of work, completed through a TaskCompletionSource.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class Task<TResult> {
    private final List<OnSuccessListener<? super TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** The listener runs on the main looper once the task has succeeded. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (complete) {
            postSuccess(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** Throws a RuntimeException holding the failure when the task failed. */
    public TResult getResult() {
        // Before completion this returns null, while the library's Task throws
        // IllegalStateException.
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    void setResult(TResult result) {
        this.result = result;
        complete();
    }

    void setException(Exception exception) {
        this.exception = exception;
        complete();
    }

    private void complete() {
        complete = true;
        for (OnSuccessListener<? super TResult> listener : listeners) {
            postSuccess(listener);
        }
        listeners.clear();
    }

    private void postSuccess(final OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
    }
}

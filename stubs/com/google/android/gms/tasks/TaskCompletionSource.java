// Stand-in for com.google.android.gms.tasks.TaskCompletionSource: makes a Task and completes it.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<TResult>() {
    };

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        // Completing a second time overwrites the first outcome here, whereas the library's source
        // throws.
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}

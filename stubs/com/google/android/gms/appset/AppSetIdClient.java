// Stand-in for com.google.android.gms.appset.AppSetIdClient: answers every request at once.
package com.google.android.gms.appset;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetIdClient {
    AppSetIdClient(Context context) {
    }

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        // The info carries no id or scope, unlike the library's AppSetIdInfo.
        source.setResult(new AppSetIdInfo());
        return source.getTask();
    }
}

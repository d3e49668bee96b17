// Stand-in for com.google.android.gms.appset.AppSetIdClient: hands out a fresh random app-scoped id.
package com.google.android.gms.appset;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class AppSetIdClient {
    AppSetIdClient(Context context) {
    }

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        source.setResult(new AppSetIdInfo(UUID.randomUUID().toString(), AppSetIdInfo.SCOPE_APP));
        return source.getTask();
    }
}

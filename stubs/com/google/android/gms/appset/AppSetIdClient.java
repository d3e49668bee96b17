// Stand-in for com.google.android.gms.appset.AppSetIdClient: an app-scoped id kept in the app's SharedPreferences.
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class AppSetIdClient {
    private final Context context;

    AppSetIdClient(Context context) {
        this.context = context;
    }

    /** A random UUID made on first use and kept, so it stays the same across launches. */
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("appset_id", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_set_id", id).apply();
        }
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        source.setResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
        return source.getTask();
    }
}

// Stand-in for com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient (firebase-config
// is not on the class path). Only the continuation that MultiCallback calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    public static Task a(ConfigRealtimeHttpClient client, Task installationIdTask, Task task) {
        return task;
    }
}

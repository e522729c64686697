// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (firebase-config is not
// on the class path). Only the two fetch continuations that MultiCallback calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.HashMap;

public class ConfigFetchHandler {
    public static Task c(ConfigFetchHandler handler, Date currentTime, Task task) {
        return task;
    }

    public static Task d(ConfigFetchHandler handler, HashMap customHeaders, Task task) {
        return task;
    }
}

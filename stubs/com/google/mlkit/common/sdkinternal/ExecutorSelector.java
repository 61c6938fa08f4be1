// Stand-in for ML Kit (com.google.mlkit, not served here): picks the executor detection runs on; with
// none given, the stand-in runs it on the main thread.
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class ExecutorSelector {
    public Executor getExecutorToUse(Executor executor) {
        return executor != null ? executor : TaskExecutors.MAIN_THREAD;
    }
}

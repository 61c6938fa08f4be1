// Stand-in for ML Kit (com.google.mlkit, not served here): a model that runs on an input; callAfterLoad
// (ModelResource's in the SDK) runs a call on the executor and reports it as a Task.
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class MLTask<ResultT, InputT> {
    public abstract ResultT run(InputT input) throws Exception;

    public <T> Task<T> callAfterLoad(Executor executor, final Callable<T> callable, CancellationToken token) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>(token);
        executor.execute(() -> {
            try {
                source.trySetResult(callable.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
        return source.getTask();
    }
}

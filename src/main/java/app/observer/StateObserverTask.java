/*
 * Defers registration of a ProcessStateObserver: running the task adds it to the LifecycleRegistry
 * of the ProcessLifecycleOwner singleton, after which it receives that registry's lifecycle
 * events.
 */
package app.observer;

import app.lifecycle.ProcessLifecycleOwner;

import com.google.android.libraries.intelligence.acceleration.ProcessStateObserver;

public final class StateObserverTask implements Runnable {
    public final ProcessStateObserver observer;

    public StateObserverTask(ProcessStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        ProcessStateObserver state = this.observer;
        ProcessLifecycleOwner owner = ProcessLifecycleOwner.INSTANCE;
        // LifecycleRegistry by default rejects addObserver calls made off the main thread, so this
        // task must run there; the new observer is first brought up to the registry's current
        // state.
        owner.registry.addObserver(state);
    }
}

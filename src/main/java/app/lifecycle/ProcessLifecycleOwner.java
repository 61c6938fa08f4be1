/*
 * Process-wide singleton LifecycleOwner whose lifecycle is a LifecycleRegistry owned by this same
 * object; firstRun starts out true.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public boolean firstRun = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}

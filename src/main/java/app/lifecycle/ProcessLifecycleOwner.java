package app.lifecycle;

import b.q.f_2;
import b.q.j_2;
import b.q.k_2;

public final class ProcessLifecycleOwner implements j_2 {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public boolean firstRun = true;
    public final k_2 registry = new k_2(this);

    @Override
    public final f_2 getLifecycle() {
        return this.registry;
    }
}

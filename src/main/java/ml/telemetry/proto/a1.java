package ml.telemetry.proto;

// Base of the generated lite builders: f is the message being built, g is set once it was handed out by h().
public abstract class a1<M extends f1<M, B>, B extends a1<M, B>> {
    public M f;
    public boolean g;

    protected a1(M defaultInstance) {
        this.f = (M) defaultInstance.l(4, null, null);
    }

    // Copies the message before a change, so one already handed out stays as it was.
    public final void e() {
        this.f = (M) this.f.clone();
    }

    public final M h() {
        this.g = true;
        return this.f;
    }
}

package c.g.e.q;

// A component's dependency: the interface it needs, how (type) and when (injection) it is handed over.
public final class s {
    private final Class<?> a;
    private final int b;
    private final int c;

    public s(Class<?> anInterface, int type, int injection) {
        this.a = anInterface;
        this.b = type;
        this.c = injection;
    }
}

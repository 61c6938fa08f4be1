/*
 * b_2 gathers dependencies one call to a at a time, returning itself for chaining, and b() packs
 * the type, that list and the public e into a d_2. Because d_2's constructor is package-private,
 * outside code gets one through a(type) and b().
 */
package c.g.e.q;

import java.util.ArrayList;
import java.util.List;

// A component: the interface it provides, its dependencies and the factory that makes it.
public final class d_2<T> {
    private final Class<T> b;
    private final List<s> c;
    private final Object d;

    d_2(Class<T> type, List<s> dependencies, Object factory) {
        this.b = type;
        this.c = dependencies;
        this.d = factory;
    }

    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type);
    }

    public static final class b_2<T> {
        private final Class<T> c;
        private final List<s> d = new ArrayList<>();
        /**
         * e stays null unless the caller sets it before b(), and whatever it holds then becomes
         * the factory.
         */
        public Object e;

        b_2(Class<T> type) {
            this.c = type;
        }

        public b_2<T> a(s dependency) {
            this.d.add(dependency);
            return this;
        }

        public d_2<T> b() {
            return new d_2<>(this.c, this.d, this.e);
        }
    }
}

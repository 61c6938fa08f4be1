/*
 * Each ir given to a is rebuilt with its s() details passed through pv.C, then handed to target b;
 * the static a is a d_2 for ax that lists sw and is made by uw.a.
 */
package c.g.b.c.h.r;

import c.g.e.q.d_2;
import c.g.e.q.s;

public final class vw implements ax {
    public static final d_2<?> a;
    public final sw b;

    static {
        d_2.b_2 builder = d_2.a(ax.class);
        builder.a(new s(sw.class, 1, 0));
        builder.e = uw.a;
        a = builder.b();
    }

    @Override
    public final void a(ir event) {
        sw target = this.b;
        hr eventBuilder = ir.u(event);
        ov detailsBuilder = pv.t(event.s());
        // When g is set, e() runs and g is cleared before pv.C touches f.
        if (detailsBuilder.g) {
            detailsBuilder.e();
            detailsBuilder.g = false;
        }
        pv.C(detailsBuilder.f);
        eventBuilder.l(detailsBuilder);
        target.a(eventBuilder.h());
    }

    public vw(sw target) {
        this.b = target;
    }
}

package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class hr extends a1<ir, hr> implements p2 {
    public hr() {
        super(ir.r());
    }

    public final hr l(ov details) {
        // ir.u sets g, so e() runs once before the first write to f.zze; clearing g lets later
        // calls write straight away.
        if (this.g) {
            e();
            this.g = false;
        }
        this.f.zze = details.h();
        return this;
    }
}

/*
 * Caches one animator per animation kind, so the dispatcher creates each kind at most once and
 * reuses it. A slot stays null until its type is first dispatched, and every animator is built
 * with the owner passed to the constructor.
 */
package app.slider.indicator.animation.core;

import com.dating.app.ui.slider.indicator.animation.type.ColorAnimator;
import com.dating.app.ui.slider.indicator.animation.type.DropAnimator;
import com.dating.app.ui.slider.indicator.animation.type.FillAnimator;
import com.dating.app.ui.slider.indicator.animation.type.ScaleAnimator;
import com.dating.app.ui.slider.indicator.animation.type.ScaleDownAnimator;
import com.dating.app.ui.slider.indicator.animation.type.SlideAnimator;
import com.dating.app.ui.slider.indicator.animation.type.SwapAnimator;
import com.dating.app.ui.slider.indicator.animation.type.ThinWormAnimator;
import com.dating.app.ui.slider.indicator.animation.type.WormAnimator;

public class AnimatorRegistry {
    public FillAnimator fillAnimator;
    public WormAnimator wormAnimator;
    public SlideAnimator slideAnimator;
    public ScaleAnimator scaleAnimator;
    public ColorAnimator colorAnimator;
    public DropAnimator drop;
    public SwapAnimator swap;
    public ThinWormAnimator thinWorm;
    public ScaleDownAnimator scale;

    public Listener owner;

    public AnimatorRegistry(Listener owner) {
        this.owner = owner;
    }
    /**
     * Empty marker interface; implementors such as IndicatorController are cast back to their
     * concrete type where behaviour is needed.
     */
    public interface Listener {
    }
}

/*
 * Starts or seeks the page indicator animation chosen by the animation type in the shared options.
 * Each dispatchAnimation call reads dot positions, coordinates, radius and duration from params at
 * call time. It creates the matching animator in the registry on first use and reuses it
 * afterwards, rebuilding value holders only when an input changed. When interactive is set, the
 * animator is moved to the stored progress instead of started, so callers assign progress and
 * interactive before dispatching. The animator last run is kept in currentAnimator; the
 * no-animation case and unknown types leave it unchanged.
 */
package app.slider.indicator.animation.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.slider.indicator.IndicatorController;
import com.dating.app.ui.slider.indicator.animation.type.BaseAnimator;
import com.dating.app.ui.slider.indicator.animation.type.ColorAnimator;
import com.dating.app.ui.slider.indicator.animation.type.DropAnimator;
import com.dating.app.ui.slider.indicator.animation.type.FillAnimator;
import com.dating.app.ui.slider.indicator.animation.type.ScaleAnimator;
import com.dating.app.ui.slider.indicator.animation.type.ScaleDownAnimator;
import com.dating.app.ui.slider.indicator.animation.type.SlideAnimator;
import com.dating.app.ui.slider.indicator.animation.type.SwapAnimator;
import com.dating.app.ui.slider.indicator.animation.type.ThinWormAnimator;
import com.dating.app.ui.slider.indicator.animation.type.WormAnimator;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;
import com.dating.app.ui.slider.indicator.data.options.Orientation;

import app.utils.AppHelpers;

public class AnimationDispatcher {

    /**
     * The options object the coordinator handed in; IndicatorController passes the same instance
     * its getParams returns, so changes made through it are seen on the next dispatch.
     */
    public IndicatorOptions params;
    public AnimatorRegistry.Listener listener;
    /**
     * Per-type animator cache; every animator it creates is given the registry owner, which is the
     * listener passed here.
     */
    public AnimatorRegistry registry;
    /**
     * Animator used by the latest dispatch; every case except the first and the default reassigns
     * it.
     */
    public BaseAnimator currentAnimator;

    /**
     * progress is read only when interactive is true, and then replaces starting the animation
     * with a move to this position.
     */
    public float progress;
    public boolean interactive;

    public AnimationDispatcher(IndicatorOptions params, AnimatorRegistry.Listener listener) {
        this.registry = new AnimatorRegistry(listener);
        this.listener = listener;
        this.params = params;
    }

    /**
     * Reads previousPosition, currentPosition and nextPosition at call time, so the options must
     * already hold the new positions when this runs.
     */
    public final void dispatchAnimation() {
        // cases follow the declaration order of the animation type
        switch (params.getAnimationType().ordinal()) {
            // No animation: the listener must be the IndicatorController, whose updateState clears
            // the state to null and redraws the host.
            case 0:
                ((IndicatorController) listener).updateState(null);
                break;

            case 1:
                {
                    int y = params.coordinateY;
                    int x = params.coordinateX;
                    long duration = params.animationDuration;

                    if (registry.fillAnimator == null) {
                        registry.fillAnimator = new FillAnimator(registry.owner);
                    }

                    FillAnimator animator = registry.fillAnimator;
                    // Holders are replaced only when the underlying animator already exists and
                    // the dot center moved; the holders for flags false and true are built and set
                    // together.
                    if (animator.animator != null && (animator.x != x || animator.y != y)) {
                        animator.x = x;
                        animator.y = y;
                        PropertyValuesHolder widthFirstHolder = animator.createFirstHolder(false);
                        PropertyValuesHolder widthReverseHolder = animator.createFirstHolder(true);
                        animator.animator.setValues(widthFirstHolder, widthReverseHolder);
                    }

                    // Duration is reapplied on every call, so a changed animationDuration takes
                    // effect without a holder rebuild.
                    animator.setDuration(duration);
                    // Every case ends with this choice; only the name of the progress method
                    // differs per animator type (seek, setProgress, updateProgress, applyProgress,
                    // progressTo).
                    if (interactive) {
                        animator.seek(progress);
                    } else {
                        animator.start();
                    }

                    currentAnimator = animator;
                    break;
                }

            case 2:
                {
                    int y = params.coordinateY;
                    int x = params.coordinateX;
                    int radius = params.radius;
                    float scale = params.scaleFactor;
                    long duration = params.animationDuration;

                    if (registry.wormAnimator == null) {
                        registry.wormAnimator = new WormAnimator(registry.owner);
                    }

                    WormAnimator animator = registry.wormAnimator;
                    // The worm animator is given x, y, radius and scale on every call, with no
                    // change check here.
                    animator.configure(x, y, radius, scale);
                    animator.setDuration(duration);

                    if (interactive) {
                        animator.seek(progress);
                    } else {
                        animator.start();
                    }

                    currentAnimator = animator;
                    break;
                }

            case 3:
                {
                    int sPosition, ePosition;

                    // In RTL the move runs from the current to the next position, otherwise from
                    // the previous to the current one; for example, LTR with previous 1 and
                    // current 2 animates from dot 1 to dot 2. The later position-based cases pick
                    // positions the same way.
                    if (params.rtl) {
                        sPosition = params.currentPosition;
                        ePosition = params.nextPosition;
                    } else {
                        sPosition = params.previousPosition;
                        ePosition = params.currentPosition;
                    }

                    // AppHelpers.dotCenter turns each dot index into the coordinate the animator
                    // moves between.
                    int sCoordinate = AppHelpers.dotCenter(params, sPosition);
                    int eCoordinate = AppHelpers.dotCenter(params, ePosition);

                    // Compares indices, not coordinates: LTR from 1 to 2 gives true, and RTL with
                    // current 2 and next 1 gives false.
                    boolean isRightSide = ePosition > sPosition;
                    int radius = params.radius;
                    long duration = params.animationDuration;

                    if (registry.slideAnimator == null) {
                        registry.slideAnimator = new SlideAnimator(registry.owner);
                    }

                    // configure and withDuration are chained, and the returned SlideAnimator is
                    // the one run below.
                    SlideAnimator animator = registry.slideAnimator
                            .configure(sCoordinate, eCoordinate, radius, isRightSide)
                            .withDuration(duration);

                    if (interactive) {
                        animator.setProgress(progress);
                    } else {
                        animator.start();
                    }

                    currentAnimator = animator;
                    break;
                }

            case 4:
                {
                    int sPosition, ePosition;

                    if (params.rtl) {
                        sPosition = params.currentPosition;
                        ePosition = params.nextPosition;
                    } else {
                        sPosition = params.previousPosition;
                        ePosition = params.currentPosition;
                    }

                    int sCoordinate = AppHelpers.dotCenter(params, sPosition);
                    int eCoordinate = AppHelpers.dotCenter(params, ePosition);
                    long duration = params.animationDuration;

                    if (registry.scaleAnimator == null) {
                        registry.scaleAnimator = new ScaleAnimator(registry.owner);
                    }

                    ScaleAnimator animator = registry.scaleAnimator;
                    // Rebuilds only when an animator exists and either end coordinate moved,
                    // replacing its values with one int holder from start to end.
                    if (animator.animator != null && (animator.start != sCoordinate || animator.end != eCoordinate)) {
                        animator.start = sCoordinate;
                        animator.end = eCoordinate;
                        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", sCoordinate, eCoordinate);
                        // IntEvaluator keeps the interpolated coordinate an int; from 20 to 60,
                        // halfway gives 40.
                        valuesHolder.setEvaluator(new IntEvaluator());
                        animator.animator.setValues(valuesHolder);
                    }

                    animator.setDuration(duration);
                    if (interactive) {
                        animator.updateProgress(progress);
                    } else {
                        animator.start();
                    }

                    currentAnimator = animator;
                    break;
                }

            case 5:
                 {
                    int coordinateY = params.coordinateY;
                    int coordinateX = params.coordinateX;
                    int radius = params.radius;
                    int stroke = params.strokeWidth;
                    long duration = params.animationDuration;

                    if (registry.colorAnimator == null) {
                        registry.colorAnimator = new ColorAnimator(registry.owner);
                    }

                    ColorAnimator animator = registry.colorAnimator;
                    // A change in any of x, y, radius or stroke width triggers the rebuild;
                    // otherwise the existing holders stay.
                    if (animator.animator != null && (animator.x != coordinateX || animator.y != coordinateY || animator.radius != radius || animator.strokeWidth != stroke)) {
                        animator.x = coordinateX;
                        animator.y = coordinateY;
                        animator.radius = radius;
                        animator.strokeWidth = stroke;
                        // Three holder kinds, each built for flags false and true, make six
                        // holders that are set in one call.
                        PropertyValuesHolder radiusFirstHolder = animator.createFirstHolder(false);
                        PropertyValuesHolder radiusSecondHolder = animator.createFirstHolder(true);
                        PropertyValuesHolder color1Holder = animator.createSecondHolder(false);
                        PropertyValuesHolder color1ReverseHolder = animator.createSecondHolder(true);
                        PropertyValuesHolder color2Holder = animator.createThirdHolder(false);
                        PropertyValuesHolder color2ReverseHolder = animator.createThirdHolder(true);
                        animator.animator.setValues(radiusFirstHolder, radiusSecondHolder, color1Holder, color1ReverseHolder, color2Holder, color2ReverseHolder);
                    }

                    animator.setDuration(duration);
                    if (interactive) {
                        animator.seek(progress);
                    } else {
                        animator.start();
                    }

                    currentAnimator = animator;
                    break;
                }

            case 6:
                {
                    int sPosition, ePosition;

                    if (params.rtl) {
                        sPosition = params.currentPosition;
                        ePosition = params.nextPosition;
                    } else {
                        sPosition = params.previousPosition;
                        ePosition = params.currentPosition;
                    }

                    int sCoordinate = AppHelpers.dotCenter(params, sPosition);
                    int eCoordinate = AppHelpers.dotCenter(params, ePosition);

                    boolean isRightSide = ePosition > sPosition;
                    int radius = params.radius;
                    long duration = params.animationDuration;

                    if (registry.drop == null) {
                        registry.drop = new DropAnimator(registry.owner);
                    }

                    DropAnimator animator = registry.drop;
                    animator.configure(sCoordinate, eCoordinate, radius, isRightSide);

                    // The duration is stored on the drop animator and also applied to its
                    // underlying animator, but the latter only when that is a ValueAnimator.
                    animator.duration = duration;
                    Animator baseAnimator = animator.animator;
                    if (baseAnimator instanceof ValueAnimator) {
                        baseAnimator.setDuration(duration);
                    }

                    if (interactive) {
                        animator.applyProgress(progress);
                    } else {
                        animator.start();
                    }

                    currentAnimator = animator;
                    break;
                }

            case 7: {

                int sPosition, ePosition;

                if (params.rtl) {
                    sPosition = params.currentPosition;
                    ePosition = params.nextPosition;
                } else {
                    sPosition = params.previousPosition;
                    ePosition = params.currentPosition;
                }

                int sCoordinate = AppHelpers.dotCenter(params, sPosition);
                int eCoordinate = AppHelpers.dotCenter(params, ePosition);

                // Horizontal indicators use the options width, all others the height, as the base
                // of the second circle's path.
                int orientationDimen;
                if (params.getOrientation() == Orientation.HORIZONTAL) {
                    orientationDimen = params.width;
                } else {
                    orientationDimen = params.height;
                }

                int radius = params.radius;
                // With radius 6 and width 100, the first circle's end is 6*3+100 = 118 and the
                // second circle's start is 100+6 = 106.
                int endFirstCircleXDp = radius * 3 + orientationDimen;
                int startSecondCircleXDp = orientationDimen + radius;
                long duration = params.animationDuration;

                if (registry.swap == null) {
                    registry.swap = new SwapAnimator(registry.owner);
                }

                SwapAnimator animator = registry.swap;
                // Compared before the new duration is stored; comparing afterwards would always
                // give false and never trigger a rebuild.
                boolean durationChanged = animator.duration != duration;
                animator.duration = duration;

                Animator baseAnimator = animator.animator;
                if (baseAnimator instanceof ValueAnimator) {
                    baseAnimator.setDuration(duration);
                }

                // The cached fields hold, in order, the start coordinate, end coordinate,
                // first-circle end, second-circle start and radius; any difference, or a new
                // duration, rebuilds the whole set.
                boolean needToCreateAnimatorSet = animator.startX != sCoordinate || animator.startY != eCoordinate || animator.endX != endFirstCircleXDp || animator.endY != startSecondCircleXDp || animator.radius != radius || durationChanged;

                if (needToCreateAnimatorSet) {
                    // A fresh AnimatorSet replaces the old one because all five child animators
                    // are recreated below.
                    animator.animator = new AnimatorSet();
                    // The interpolator set on the AnimatorSet applies to each child animation it
                    // plays.
                    animator.animator.setInterpolator(new AccelerateDecelerateInterpolator());

                    animator.startX = sCoordinate;
                    animator.startY = eCoordinate;
                    animator.endX = endFirstCircleXDp;
                    animator.endY = startSecondCircleXDp;
                    animator.radius = radius;

                    // Integer truncation: radius 6 gives 4, and radius 5 gives 3.
                    int height = (int) (radius / 1.5);
                    // Half the duration, rounded down: 300 gives 150 and 301 gives 150.
                    long splitDuration = duration / 2;

                    ValueAnimator first = animator.createAnimator(sCoordinate, eCoordinate, duration, 1);
                    ValueAnimator second = animator.createAnimator(endFirstCircleXDp, startSecondCircleXDp, splitDuration, 2);
                    ValueAnimator third = animator.createAnimator(radius, height, splitDuration, 3);
                    ValueAnimator fourth = animator.createAnimator(startSecondCircleXDp, endFirstCircleXDp, splitDuration, 2);
                    ValueAnimator fifth = animator.createAnimator(height, radius, splitDuration, 3);

                    // The first three animators start together, and the fourth and fifth start
                    // when the second ends. For a duration of 300, the first runs 0–300, the
                    // second and third run 0–150, and the fourth and fifth, which reverse the
                    // second and third, run 150–300.
                    animator.animator.play(second).with(third).with(first).before(fourth).before(fifth);
                }

                if (interactive) {
                    animator.progressTo(progress);
                } else {
                    animator.start();
                }

                currentAnimator = animator;
                break;
            }

            case 8:
                {
                    int sPosition, ePosition;

                    if (params.rtl) {
                        sPosition = params.currentPosition;
                        ePosition = params.nextPosition;
                    } else {
                        sPosition = params.previousPosition;
                        ePosition = params.currentPosition;
                    }

                    int sCoordinate = AppHelpers.dotCenter(params, sPosition);
                    int rCoordinate = AppHelpers.dotCenter(params, ePosition);
                    long duration = params.animationDuration;

                    if (registry.thinWorm == null) {
                        registry.thinWorm = new ThinWormAnimator(registry.owner);
                    }

                    ThinWormAnimator animator = registry.thinWorm;
                    // Rebuilds only when an animator exists and an end moved; the forward holder
                    // runs from start to end and the reverse holder from end to start.
                    if (animator.animator != null && (animator.start != sCoordinate || animator.end != rCoordinate)) {
                        animator.start = sCoordinate;
                        animator.end = rCoordinate;
                        PropertyValuesHolder valuesHolder = animator.createHolder("ANIMATION_COORDINATE", sCoordinate, rCoordinate);
                        PropertyValuesHolder reverseHolder = animator.createHolder("ANIMATION_COORDINATE_REVERSE", rCoordinate, sCoordinate);
                        animator.animator.setValues(valuesHolder, reverseHolder);
                    }

                    animator.setDuration(duration);
                    if (interactive) {
                        animator.progressTo(progress);
                    } else {
                        animator.start();
                    }

                    currentAnimator = animator;
                    break;
                }

            case 9:
                {
                    int y = params.coordinateY;
                    int x = params.coordinateX;
                    int radius = params.radius;
                    float scale = params.scaleFactor;
                    long duration = params.animationDuration;

                    if (registry.scale == null) {
                        registry.scale = new ScaleDownAnimator(registry.owner);
                    }

                    ScaleDownAnimator animator = registry.scale;
                    // Handled like the worm case, using the scale-down slot in the registry.
                    animator.configure(x, y, radius, scale);
                    animator.setDuration(duration);

                    if (interactive) {
                        animator.seek(progress);
                    } else {
                        animator.start();
                    }

                    currentAnimator = animator;
                    break;
                }

            // Ordinals above 9 do nothing and leave currentAnimator as it was.
            default:
                break;
        }
    }
}

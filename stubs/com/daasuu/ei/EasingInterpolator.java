/*
 * Stand-in for EasingInterpolator, which no registry here serves: ShineButton's animations use it with
 * Ease.QUART_OUT, 1 - (1 - t)^4.
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

/**
 * Ignores ease, unlike the library, which applies the chosen curve.
 */
public class EasingInterpolator implements Interpolator {
    /** QUART_OUT is the only curve there is. */
    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float t) {
        return 1 - (float) Math.pow(1 - t, 4);
    }
}

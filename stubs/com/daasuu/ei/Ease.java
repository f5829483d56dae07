/*
 * Stand-in for EasingInterpolator's Ease, which no registry here serves: the one curve ShineButton asks for.
 */
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}

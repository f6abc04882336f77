/*
 * Contract for building modifiers from a finite animation spec, from a scroll amount or from an
 * overscroll amount.
 */
package app.lazy;

import animation.FiniteAnimationSpec;

import app.ui.viewholder.Modifier;

public interface FlingBehavior {
    Modifier fling(FiniteAnimationSpec spec);
    Modifier scrollBy(float floatValue);
    Modifier overscroll(float floatValue);
}

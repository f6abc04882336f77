/*
 * Tracks an item index and its scroll offset. It also holds an Animatable over IntOffset that
 * starts at the same offset, and an observable dirty flag that starts false.
 */
package app.lazy;

import animation.Animatable;
import animation.AnimationVector2D;
import animation.VectorConverters;

import app.util.ComposeUtils;

import scope.EmptyState;
import scope.MutableState;

import unit.IntOffset;

public final class ScrollPosition {

    public int index;

    public long scrollOffset;

    public final Animatable<IntOffset, AnimationVector2D> cache;

    public final MutableState isDirty;


    public ScrollPosition(int index, long offset) {
        this.index = index;
        // The animatable and the plain field start equal, but they are separate, so later writes
        // to scrollOffset do not move the animatable.
        cache = new Animatable<>(new IntOffset(offset), VectorConverters.INT_OFFSET);
        this.scrollOffset = offset;
        isDirty = ComposeUtils.createMutableState(Boolean.FALSE, EmptyState.INSTANCE);
    }
}

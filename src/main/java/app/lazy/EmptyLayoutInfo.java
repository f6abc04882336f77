/*
 * Shared LazyLayoutInfo for a layout with nothing in it: zero items, an empty visible list, zero
 * padding on every side and vertical orientation. Use INSTANCE rather than building new ones.
 */
package app.lazy;

import androidx.compose.foundation.gestures.Orientation;

import collections.NoDirectives;

import java.util.List;

public final class EmptyLayoutInfo implements LazyLayoutInfo {

    public static final EmptyLayoutInfo INSTANCE = new EmptyLayoutInfo();

    @Override
    public final long contentPadding() {
        return 0L;
    }

    @Override
    public final Orientation getOrientation() {
        return orientation;
    }

    @Override
    public final List<LazyItemInfo> getVisibleItems() {
        return NoDirectives.INSTANCE;
    }

    @Override
    public final int getBeforeContentPadding() {
        return 0;
    }

    @Override
    public final int getAfterContentPadding() {
        return 0;
    }

    @Override
    public final int itemCount() {
        return 0;
    }

    /**
     * This is initialized after INSTANCE in declaration order. That causes no problem, because
     * getOrientation reads it only when called, by which time it is set.
     */
    public static final Orientation orientation = Orientation.Vertical;

}

/*
 * Snapshot of a lazy layout. The item count and visible items must be supplied; padding and
 * orientation default to zero and vertical.
 */
package app.lazy;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

public interface LazyLayoutInfo {

    int itemCount();

    List<LazyItemInfo> getVisibleItems();

    default long contentPadding() { return 0L; }

    default int getBeforeContentPadding() { return 0; }

    default Orientation getOrientation() { return Orientation.Vertical; }

    default int getAfterContentPadding() { return 0; }
}

/*
 * Keeps nested scrolling on one axis. After children scroll, it claims the leftover fling offset
 * along orientation. After a fling, it claims the leftover velocity on that axis. Ancestors
 * therefore get only the other axis.
 */
package app.compose.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Consumes the remaining fling scroll and velocity along [orientation].
 */
class OrientationNestedScrollConnection(
    private val orientation: Orientation
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Drag leftovers are never claimed. Only Fling-sourced offsets are.
        return if (source == NestedScrollSource.Fling) {
            if (orientation == Orientation.Vertical) {
                // For example, vertical with available (3, 12) consumes (0, 12), so 3 on x still
                // passes on.
                available.run { Offset(x = 0f, y = y) }
            } else {
                available.run { Offset(x = x, y = 0f) }
            }
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // Velocity is claimed whatever the source.
        return if (orientation == Orientation.Vertical) {
            available.copy(x = 0f)
        } else {
            available.copy(y = 0f)
        }
    }
}

/*
 * Holds where the result view was opened from and whether it is enabled.
 */
package app.state

import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

data class AlviVanResultViewState(
    val openedFrom: OpenedFrom = OpenedFrom.OTHER,
    val enabled: Boolean = false,
)

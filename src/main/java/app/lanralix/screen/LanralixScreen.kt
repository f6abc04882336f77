/*
 * Closed set of Lanralix screen states, each an AccountChooserMarker. Only OpenSuccessScreen
 * carries data: where it was opened from and a lanralixEnabled flag.
 */
package app.lanralix.screen

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

sealed class LanralixScreen : AccountChooserMarker {
    object Closed : LanralixScreen()
    object Other : LanralixScreen()

    data class OpenSuccessScreen(val openedFrom: OpenedFrom, val lanralixEnabled: Boolean) : LanralixScreen()
}

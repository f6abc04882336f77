/*
 * One-shot events from the sorting screen: show a location warning, close with the chosen sorting,
 * or do nothing.
 */
package sorting.presentation

import app.core.flow.AccountChooserMarker
import location.warning.LocationWarning
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult

sealed class SortingEffect : AccountChooserMarker {
    data class Warning(val warning: LocationWarning) : SortingEffect()

    data class CloseWithResult(val sortingNavigationResult: SortingNavigationResult) : SortingEffect()

    object EmptyEffect : SortingEffect()
}

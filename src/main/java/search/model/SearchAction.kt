/*
 * The closed set of search actions; the view model sends SetSearchPhrase and OpenListing to the
 * view as one-off effects.
 */
package search.model

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

sealed class SearchAction : AccountChooserMarker {
    data class SetSearchPhrase(val phrase: String) : SearchAction()
    data class OpenListing(val searchPhrase: String, val category: CategoryNavigationArg?) : SearchAction()
    object ClearHistory : SearchAction()
}

package app.hilt.ui

import app.navigation.DefaultWebviewDestination
import androidx.navigation.fragment.findNavController
import app.routing.removeIfPresent

/*
 * Navigates from the offers screen to the destination built from the given string.
 */
class SearchQueryHandler(
    private val owner: OffersFragment,
) : (String) -> Unit {
    /**
     * Each call builds a new destination from the query, unchanged, and passes it on.
     */
    override fun invoke(query: String) {
        owner.findNavController().removeIfPresent(DefaultWebviewDestination(query))
    }
}

/*
 * List items for location suggestions, plus an Idle marker that carries no data.
 */
package locationsearch

import app.list.ListItem

sealed class SearchEffect : ListItem {

    data class LocationSuggestionItem(
        val slug: String,
        val name: String,
        val additionalInfo: String
    ) : SearchEffect()

    object Idle : SearchEffect()
}

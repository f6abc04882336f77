/*
 * Treats two location suggestions as the same row when their slugs match, even if name or details
 * differ.
 */
package app.entity.adapter

import locationsearch.SearchEffect

object ItemDiffCallback : (SearchEffect.LocationSuggestionItem, SearchEffect.LocationSuggestionItem) -> Boolean {

    override fun invoke(oldItem: SearchEffect.LocationSuggestionItem, newItem: SearchEffect.LocationSuggestionItem): Boolean {
        return oldItem.slug == newItem.slug
    }
}

package app.filters.domain

import app.offer.Attribute

/**
 * The filter parameters (dictionary and range attributes) of a category; ItemRepository is the app's.
 */
interface SearchRepository {
    suspend fun search(query: String): List<Attribute>
}

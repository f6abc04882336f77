package app.filters.domain

import app.core.usecase.SuspendUseCase
import app.offer.Attribute

/**
 * The filter parameters of a category (by its id), for FiltersViewModel's load.
 */
class SearchUseCase(private val repository: SearchRepository) : SuspendUseCase<String, List<Attribute>>() {
    override suspend fun execute(params: String): List<Attribute> = repository.search(params)
}

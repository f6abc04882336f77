/*
 * Passes the variation id unchanged to the query repository and returns whatever result the
 * repository produces.
 */
package app.query

import app.core.usecase.SuspendUseCase

class RepositoryQueryUseCase(
    private val repository: QueryRepository
) : SuspendUseCase<String, QueryResult>() {
    override suspend fun execute(variationId: String): QueryResult {
        return repository.query(variationId)
    }
}

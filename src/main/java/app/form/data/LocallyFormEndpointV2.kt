/*
 * Wraps an Apollo client for form queries; the client is public so callers such as
 * FetchParametersContinuation can run their own queries on it.
 */
package app.form.data

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import app.core.flow.JobRunner

class LocallyFormEndpointV2(val apolloClient: ApolloClient) {

    private val mapper: JobRunner = JobRunner()

    /**
     * NetworkFirst asks the server first and falls back to the normalized cache if the request
     * fails.
     */
    suspend fun queryNetworkFirst(
        categoryId: String? = null,
        sourceId: String? = null,
    ) = apolloClient.query(
        query =
            FormLabelsQuery(
                categoryId = Optional.Present(categoryId),
                sourceId = Optional.Present(sourceId),
            ),
    ).fetchPolicy(FetchPolicy.NetworkFirst).execute()

}

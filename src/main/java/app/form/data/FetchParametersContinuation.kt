/*
 * Suspendable function object that runs the parameters query for one category through the
 * repository's shared Apollo client.
 */
package app.form.data

import app.graphql2.ZenreRixParametersQuery
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

class FetchParametersContinuation(
  private val repository: LocallyFormEndpointV2,
  private val categoryId: String,
) : suspend () -> ApolloResponse<ZenreRixParametersQuery.Data> {

  override suspend operator fun invoke(): ApolloResponse<ZenreRixParametersQuery.Data> {
    // CacheFirst returns the normalized-cache answer for this categoryId when one is present, and
    // goes to the network only when it is not.
    return repository.apolloClient.query(ZenreRixParametersQuery(categoryId))
      .fetchPolicy(FetchPolicy.CacheFirst)
      .execute()
  }
}

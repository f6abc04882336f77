/*
 * Answers a feature-flag check by sending a FeatureFlagQuery for the key through Apollo,
 * preferring the network over the normalized cache, and reading isFeatureFlagEnabled from the
 * unwrapped response.
 */
package featureflag

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import apollo3.unwrap
import app.graphql2.FeatureFlagQuery
import featureflags.Validator

class FunFlagsFeatureFlagRepositoryImpl(val apolloClient: ApolloClientHolder) : Validator {
    override suspend fun isValid(key: String): Boolean =
        apolloClient.apolloClient
            .query(FeatureFlagQuery(key))
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()
            .unwrap().isFeatureFlagEnabled.value

}

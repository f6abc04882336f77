package featureflag

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import apollocache.fetchPolicy
import apollo3.unwrap
import app.graphql2.FeatureFlagQuery
import featureflags.Validator

class FunFlagsFeatureFlagRepositoryImpl(val apolloClient: ApolloClientHolder) : Validator {
    /**
     * NetworkFirst prefers a fresh network result and uses the normalized cache only as a
     * fallback.
     */
    override suspend fun getFeatureFlagValue(key: String): Boolean =
        apolloClient.apolloClient
            .g(FeatureFlagQuery(key))
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .b()
            .unwrap().featureFlag.isFeatureFlagEnabled

}

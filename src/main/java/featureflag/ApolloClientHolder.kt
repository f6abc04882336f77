package featureflag

import apollo.ApolloClient

/**
 * Holds the single ApolloClient that FunFlagsFeatureFlagRepositoryImpl queries.
 */
class ApolloClientHolder(val apolloClient: ApolloClient)

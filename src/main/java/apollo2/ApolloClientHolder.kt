package apollo2

import apollo.ApolloClient

/**
 * Holds one ApolloClient, fixed at construction.
 */
class ApolloClientHolder(val apolloClient: ApolloClient)

package app.valrirex

import com.apollographql.apollo3.ApolloClient

/**
 * Wrapper that gives the lanralix repository its own ApolloClient.
 */
class LanralixApolloHolder(val apolloClient: ApolloClient)

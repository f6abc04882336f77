/*
 * Holds a single ApolloClient and exposes it as a read-only property.
 */
package apollo2

import com.apollographql.apollo3.ApolloClient


class ApolloClientHolder(val apolloClient: ApolloClient)

package chat.conversations.data2

import com.apollographql.apollo3.ApolloClient as b_2

/**
 * Holds one client instance in a read-only property, fixed at construction.
 */
class ApolloClientHolder(val apolloClient: b_2)

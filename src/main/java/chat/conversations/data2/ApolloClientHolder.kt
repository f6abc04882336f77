package chat.conversations.data2

import W3.b_2

/**
 * Holds one client instance in a read-only property, fixed at construction.
 */
class ApolloClientHolder(val apolloClient: b_2)

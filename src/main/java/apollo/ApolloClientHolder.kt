package apollo

import W3.b_2

/**
 * This is not interchangeable with SmartApolloClientHolder, which wraps the same client type.
 */
class ApolloClientHolder(val apolloClient: b_2)

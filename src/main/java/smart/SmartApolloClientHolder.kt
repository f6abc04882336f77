package smart

import com.apollographql.apollo3.ApolloClient as b_2

/**
 * This is a different type from apollo.ApolloClientHolder, so the two holders are not
 * interchangeable.
 */
class SmartApolloClientHolder(val apolloClient: b_2)

package apollo3

import X3.D_2

/**
 * Carries the error list from a response that had no data.
 */
data class ApolloInnerException(val errors: List<D_2>) : Exception()

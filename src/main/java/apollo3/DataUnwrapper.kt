package apollo3

import X3.P_2
import X3.f_2

object DataUnwrapper {
    /**
     * Data wins even when errors are present; null or empty errors fall through to noData.
     */
    fun <T : P_2.a_2> unwrap(response: f_2<T>): T {
        response.c?.let {
            return it
        }
        response.d?.let { errors ->
            if (errors.isNotEmpty()) {
                throw ApolloInnerException(errors)
            }
        }
        throw ConversationEffect.noData
    }
}

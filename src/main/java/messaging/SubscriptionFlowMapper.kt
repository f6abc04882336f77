/*
 * Adapts a collector of results into a collector of raw Apollo responses, wrapping each response
 * on the way through.
 */
package messaging

import app.core.result.Result
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.ApolloResponse
import app.core.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionFlowMapper<D : Operation.Data>(
    private val upstream: FlowCollector<Result<AppError, ApolloResponse<D>>>
) : FlowCollector<ApolloResponse<D>> {

    /**
     * Every response becomes a Right result, even one that carries GraphQL errors.
     */
    override suspend fun emit(value: ApolloResponse<D>) {
        val resample = Result.Right(value)
        upstream.emit(resample)
    }
}

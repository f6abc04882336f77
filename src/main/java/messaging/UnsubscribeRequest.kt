package messaging

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

/**
 * A message to stop the subscription for [request].
 */
class UnsubscribeRequest<D : Operation.Data>(
  val request: ApolloRequest<D>,
) : SubscriptionMessage

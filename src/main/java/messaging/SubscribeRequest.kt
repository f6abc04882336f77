package messaging

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

/**
 * A message to start the subscription for [request].
 */
class SubscribeRequest<D : Operation.Data>(
  val request: ApolloRequest<D>,
) : SubscriptionMessage

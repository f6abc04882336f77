package messaging

/**
 * A message to start the subscription for [request].
 */
class SubscribeRequest<D : X3.P_2.a_2>(
  val request: X3.e_2<D>,
) : SubscriptionMessage

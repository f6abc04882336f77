package messaging

/**
 * A message to stop the subscription for [request].
 */
class UnsubscribeRequest<D : X3.P_2.a_2>(
  val request: X3.e_2<D>,
) : SubscriptionMessage

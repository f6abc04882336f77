/*
 * Holds payment state in which both the resolution and the latest payment id may be null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution

data class PaymentData(
  val paymentResolution: PaymentResolution?,
  val latestPaymentId: Any?
) : Fragment.Data

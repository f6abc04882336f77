/*
 * Wraps a downstream collector and rewrites successful payment-changes subscription results into
 * PurchaseChange values before passing them on. Each emitted value is cast to Either. A Right
 * holds an Apollo response, whose status is unwrapped and mapped. A Left is forwarded untouched.
 */
package thankyoupage.data

import apollo3.DataUnwrapper
import app.graphql2.PaymentChangesSubscription
import arrow.core.Either
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentChangeStatus
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange

class PurchaseChangesCollector<T>(
    private val upstream: FlowCollector<T>,
    private val repository: ThankYouPageRepositoryImpl,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val result = value as Either<*, *>) {
            is Either.Right -> {
                val response = DataUnwrapper.unwrap(result.value as ApolloResponse<PaymentChangesSubscription.Data>)
                // A missing status or any status not listed here becomes ERROR, so the downstream
                // never receives an unmapped value.
                val purchaseChange = when (response.paymentChanges?.status) {
                    PaymentChangeStatus.ERROR -> PurchaseChange.ERROR
                    PaymentChangeStatus.ERROR_TIMEOUT -> PurchaseChange.ERROR_TIMEOUT
                    PaymentChangeStatus.EXTERNAL_PAYMENT -> PurchaseChange.EXTERNAL_PAYMENT
                    PaymentChangeStatus.IN_PROGRESS -> PurchaseChange.IN_PROGRESS
                    PaymentChangeStatus.SUCCESS -> PurchaseChange.SUCCESS
                    null -> PurchaseChange.ERROR
                    else -> PurchaseChange.ERROR
                }

                // The change is wrapped in a new Right and cast back to T, so the downstream sees
                // Either.Right(PurchaseChange) in place of the raw response.
                upstream.emit(value = Either.Right(purchaseChange) as T)
            }

            is Either.Left -> upstream.emit(value = value)
        }
    }
}

/*
 * Implements the thank-you page repository with Apollo GraphQL calls and turns raw responses into
 * domain values. Retrying a payment yields a new payment URL. The purchase query and the
 * payment-status query both validate the returned payment data before mapping it. The
 * payment-changes subscription is shared and translated into PurchaseChange events. Every GraphQL
 * response passes through DataUnwrapper.unwrap before its fields are read.
 */
package thankyoupage.data

import apollo3.DataUnwrapper
import app.core.result.Result
import arrow.core.Either
import app.graphql2.PaymentChangesSubscription
import app.graphql2.PaymentStatusQuery
import app.graphql2.PurchaseQuery
import app.graphql2.RetryPaymentMutation
import kotlinx.coroutines.flow.map
import messaging.shareSubscription
import payment.PaymentErrors
import payment.PaymentUrl
import pl.ixdavia.android.lokalnie.data.networking.model.type.DeliveryOptionCategory
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentChangeStatus
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange
import thankyoupage.domain.ThankYouPageRepository

class ThankYouPageRepositoryImpl(
    private val mapper: PurchaseMapper,
    private val dependencies: ThankYouPageDependencies,
) : ThankYouPageRepository {

    /**
     * Executes the retry mutation and wraps the returned retryPayment field in a PaymentUrl.
     */
    override suspend fun retryPayment(paymentId: String) =
        dependencies.apolloClient.mutation(RetryPaymentMutation(paymentId)).execute()
            .let {
                PaymentUrl(url = DataUnwrapper.unwrap(it).retryPayment)
            }

    /**
     * Builds the domain Purchase only after the checks below pass. A returned Purchase therefore
     * always has a resolution, and when that resolution is IN_PROGRESS it also has a payment id.
     */
    override suspend fun getPurchase(transactionId: String) =
        dependencies.apolloClient.query(PurchaseQuery(transactionId)).execute().let {
            DataUnwrapper.unwrap(it)
        }.run {
            val purchase = this.purchaseByTransactionId
            val rawPaymentResolution = purchase?.paymentData?.paymentResolution
            val latestPaymentId = purchase?.paymentData?.latestPaymentId?.toString()

            // A null purchase or a null resolution leaves nothing to map, so MissingPurchaseData
            // is thrown and no partial object is returned.
            if (purchase == null || rawPaymentResolution == null) {
               throw PaymentErrors.MissingPurchaseData
            }

            // Only IN_PROGRESS requires latestPaymentId. For example, a resolution other than
            // IN_PROGRESS with a null id still yields a Purchase whose latestPaymentId is null.
            if (rawPaymentResolution == PaymentResolution.IN_PROGRESS && latestPaymentId == null) {
                throw PaymentErrors.MissingPaymentId
            }

            val metadata = this.purchaseMetadata

            Purchase(
                paymentResolution = mapper.toPaymentResolution(rawPaymentResolution),
                deliveryOptionType = when (purchase.deliveryOptionCategory) {
                    DeliveryOptionCategory.FACILITATED -> Purchase.DeliveryOptionType.FACILITATED
                    DeliveryOptionCategory.IN_PERSON -> Purchase.DeliveryOptionType.IN_PERSON
                    else -> Purchase.DeliveryOptionType.OTHER
                },
                transactionId = purchase.transactionId.toString(),
                conversationUrl = this.conversationUrlForTransaction,
                smartSavingsInCents = purchase.smartSavings,
                latestPaymentId = latestPaymentId,
                metadata = Purchase.Metadata(
                    errorDescription = metadata?.errorDescription,
                    errorAdditionalInfo = metadata?.errorAdditionalInfo,
                ),
            )
        }

    /**
     * Runs PaymentStatusQuery with the same two checks as getPurchase and returns only the mapped
     * resolution, so both paths throw the same errors on incomplete data.
     */
    override suspend fun getPaymentResolution(transactionId: String) =
        dependencies.apolloClient.query(PaymentStatusQuery(transactionId)).execute().let {
            DataUnwrapper.unwrap(it)
        }.run {
            val purchase = this.purchaseByTransactionId
            val rawPaymentResolution = purchase?.paymentData?.paymentResolution
            val latestPaymentId = purchase?.paymentData?.latestPaymentId?.toString()

            if (purchase == null || rawPaymentResolution == null) {
                throw PaymentErrors.MissingPurchaseData
            }

            if (rawPaymentResolution == PaymentResolution.IN_PROGRESS && latestPaymentId == null) {
                throw PaymentErrors.MissingPaymentId
            }

            mapper.toPaymentResolution(rawPaymentResolution)
        }

    /**
     * Hands the subscription to shareSubscription along with the network tracker, the session's
     * authorized flag as isActive, the configured SharingStarted and a buffer size of zero.
     */
    override fun purchaseChangesSubscription(paymentId: String) =
        dependencies.apolloClient.subscription(PaymentChangesSubscription(paymentId))
            .shareSubscription(
                networkStatusTracker = dependencies.networkStatusTracker,
                isActive = dependencies.sessionManger.getSessionActive().map { it.authorized },
                sharingStarted = dependencies.sharingStarted,
                bufferSize = 0,
            )
            .map { result ->
                // Only successful responses are mapped, failures pass through unchanged
                result.map { response ->
                    when (DataUnwrapper.unwrap(response).paymentChanges?.status) {
                        // As in PurchaseChangesCollector, a null status or any unlisted status
                        // falls through to ERROR.
                        PaymentChangeStatus.ERROR -> PurchaseChange.ERROR
                        PaymentChangeStatus.ERROR_TIMEOUT -> PurchaseChange.ERROR_TIMEOUT
                        PaymentChangeStatus.EXTERNAL_PAYMENT -> PurchaseChange.EXTERNAL_PAYMENT
                        PaymentChangeStatus.IN_PROGRESS -> PurchaseChange.IN_PROGRESS
                        PaymentChangeStatus.SUCCESS -> PurchaseChange.SUCCESS
                        else -> PurchaseChange.ERROR
                    }
                }
            }
            .map { if (it is Result.Right) Either.Right(it.value) else Either.Left((it as Result.Failure).error) }
}

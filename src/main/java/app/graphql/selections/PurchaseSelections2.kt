/*
 * Defines the selection tree for looking up a purchase by transaction. Three root fields each bind
 * their transactionId argument to the same operation variable, so one value drives all of them.
 * purchaseByTransactionId selects a Purchase fragment plus delivery, savings and id fields.
 * conversationUrlForTransaction is a required scalar with no sub-selections. purchaseMetadata
 * selects two optional error texts.
 */
package app.graphql.selections

import app.graphql.fields.PaymentResolutionFields
import app.schema.PurchaseMetadata
import app.schema.Purchase2
import app.schema.IntType
import app.schema.StringType
import app.schema.BinaryId
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import pl.ixdavia.android.lokalnie.data.networking.model.type.DeliveryOptionCategory

object PurchaseSelections2 {
    /**
     * __typename and the Purchase fragment come first. deliveryOptionCategory, smartSavings and
     * transactionId sit outside the fragment, so they are requested whatever concrete type the
     * field resolves to. Of these, only transactionId is required.
     */
    val purchaseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Purchase",
            possibleTypes = listOf("Purchase")
        ).selections(PaymentResolutionFields.paymentResolutionFields).build(),
        CompiledField.Builder(
            name = "deliveryOptionCategory",
            type = DeliveryOptionCategory.type
        ).build(),
        CompiledField.Builder(
            name = "smartSavings",
            type = IntType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "transactionId",
            type = BinaryId.descriptor.notNull()
        ).build()
    )

    /**
     * Both texts are nullable, so a metadata object may carry neither of them.
     */
    val purchaseErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorAdditionalInfo",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "errorDescription",
            type = StringType.descriptor
        ).build()
    )

    /**
     * Root selections. conversationUrlForTransaction is a leaf string, so it takes an argument but
     * no selections. purchaseByTransactionId and purchaseMetadata are nullable, while the URL
     * field is required.
     */
    val purchaseQuerySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "purchaseByTransactionId",
            type = Purchase2.descriptor
        ).arguments(listOf(
            CompiledArgument("transactionId", CompiledVariable("transactionId"))
        )).selections(purchaseSelections)
            .build(),
        CompiledField.Builder(
            name = "conversationUrlForTransaction",
            type = StringType.descriptor.notNull()
        ).arguments(listOf(
            CompiledArgument("transactionId", CompiledVariable("transactionId"))
        )).build(),
        CompiledField.Builder(
            name = "purchaseMetadata",
            type = PurchaseMetadata.descriptor
        ).arguments(listOf(
            CompiledArgument("transactionId", CompiledVariable("transactionId"))
        )).selections(purchaseErrorSelections)
            .build()
    )
}

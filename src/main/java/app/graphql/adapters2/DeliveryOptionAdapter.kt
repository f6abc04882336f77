/*
 * Converts one purchase object of the purchase query between JSON and its Kotlin class, in both
 * directions. fromJson first reads the four named fields in a single pass. It then rewinds and
 * lets PaymentDataAdapter read the whole object again for its own fields, so the reader must be
 * able to go back to the object's start. toJson writes the same four names in list order. It then
 * has PaymentDataAdapter add its fields to the same object, since no name is written before that
 * call.
 */
package app.graphql.adapters2

import app.graphql.adapters.DeliveryOptionCategoryAdapter
import app.graphql.adapters3.PaymentData
import app.graphql.adapters3.PaymentDataAdapter
import app.graphql2.PurchaseQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import pl.ixdavia.android.lokalnie.data.networking.model.type.DeliveryOptionCategory

internal object DeliveryOptionAdapter : Adapter<PurchaseQuery.PurchaseByTransactionId> {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact order.
     */
    val responseNames =
        listOf("__typename", "deliveryOptionCategory", "smartSavings", "transactionId")

    /**
     * Fields whose keys are missing stay null. A missing __typename or transactionId makes the !!
     * in the constructor throw a NullPointerException. Example:
     * {"__typename":"Purchase","transactionId":7} gives selectName results 0 and then 3, so
     * deliveryOptionCategory and smartSavings stay null.
     */
    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): PurchaseQuery.PurchaseByTransactionId {
        var typename: String? = null
        var deliveryOptionCategory: DeliveryOptionCategory? = null
        var smartSavings: Int? = null
        var transactionId: Any? = null
        var paymentData: PaymentData? = null

        // The loop runs until selectName returns something other than a listed index.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> deliveryOptionCategory = DeliveryOptionCategoryAdapter.nullable()
                    .fromJson(reader, customScalarAdapters)

                2 -> smartSavings = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> transactionId = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        paymentData = PaymentDataAdapter.fromJson(reader, customScalarAdapters)

        return PurchaseQuery.PurchaseByTransactionId(
            __typename = typename!!,
            deliveryOptionCategory = deliveryOptionCategory,
            smartSavings = smartSavings,
            transactionId = transactionId!!,
            paymentData = paymentData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchaseQuery.PurchaseByTransactionId
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("deliveryOptionCategory")
        DeliveryOptionCategoryAdapter.nullable()
            .toJson(writer, customScalarAdapters, value.deliveryOptionCategory)

        writer.name("smartSavings")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.smartSavings)
        writer.name("transactionId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.transactionId)
        PaymentDataAdapter.toJson(writer, customScalarAdapters, value.paymentData)
    }
}

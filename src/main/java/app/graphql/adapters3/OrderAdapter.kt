/*
 * Converts between JSON objects and Order values for Apollo. fromJson picks each field by its
 * index in RESPONSE_NAMES and hands it to a matching reader. id goes to AnyAdapter, dateTime to
 * the custom scalar adapter for DateTimeType, transactionStatus to an enum lookup, and
 * paymentStatus and items to nested object adapters. toJson writes the same six fields in list
 * order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime
import pl.ixdavia.android.lokalnie.data.networking.model.type.TransactionStatus
import app.schema.DateTimeType

internal object OrderAdapter: Adapter<Order> {
    /**
     * Branch numbers 0 to 5 in fromJson match positions in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "id",
        "dateTime",
        "buyerName",
        "transactionStatus",
        "paymentStatus",
        "items"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order {
        var id: Any? = null
        var dateTime: OffsetDateTime? = null
        var buyerName: String? = null
        var transactionStatus: TransactionStatus? = null
        var paymentStatus: Order.PaymentStatus? = null
        var items: List<Order.Item>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter keeps the id in whatever JSON form it arrives, which is why the field
                // is typed Any.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                // Uses the adapter registered for DateTimeType.type in customScalarAdapters.
                1 -> dateTime =
                    customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader,
                        customScalarAdapters)
                2 -> buyerName = StringAdapter.fromJson(reader, customScalarAdapters)
                // A null string fails at !!. A string that matches no rawValue becomes UNKNOWN__
                // instead of throwing, so a status the enum lacks still parses.
                3 -> transactionStatus =
                    reader.nextString()!!.let { rawValue->TransactionStatus.values().find { it.rawValue == rawValue } ?: TransactionStatus.UNKNOWN__ }
                4 -> paymentStatus =
                    PaymentStatusMessageAdapter.obj(false).fromJson(reader, customScalarAdapters)
                // obj(true) buffers each item object. OrderItemAdapter needs this because it reads
                // __typename and then calls rewind to parse the same object again.
                5 -> items = OrderItemAdapter.obj(true).list().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }

        // Any field absent from the JSON is still null here, and its !! throws.
        return Order(
            id = id!!,
            dateTime = dateTime!!,
            buyerName = buyerName!!,
            transactionStatus = transactionStatus!!,
            paymentStatus = paymentStatus!!,
            items = items!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Order,
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("dateTime")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.dateTime)
        writer.name("buyerName")
        StringAdapter.toJson(writer, customScalarAdapters, value.buyerName)
        writer.name("transactionStatus")
        // Writes the enum's rawValue, the same string fromJson matches against.
        with(value.transactionStatus) {
            writer.value(rawValue)
        }
        writer.name("paymentStatus")
        // Object braces are written here by hand around PaymentStatusMessageAdapter, mirroring
        // obj(false) on the read side.
        writer.beginObject()
        PaymentStatusMessageAdapter.toJson(writer, customScalarAdapters, value.paymentStatus)
        writer.endObject()
        writer.name("items")
        OrderItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
}

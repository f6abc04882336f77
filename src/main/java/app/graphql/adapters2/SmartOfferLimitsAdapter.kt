/*
 * Reads and writes the subscription block of SmartStatusQuery: a duration in months, an end time
 * decoded by whatever adapter the caller registered for the DateTimeType scalar, a nested selling
 * limit object and a status enum. All four values are required when the result is built.
 */
package app.graphql.adapters2

import app.graphql2.SmartStatusQuery
import app.schema.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.SmartStatus
import java.time.OffsetDateTime

object SmartOfferLimitsAdapter : Adapter<SmartStatusQuery.Subscription> {
    /**
     * Indices 0 to 3 returned by selectName follow this order, and the branches below rely on it.
     */
    val RESPONSE_NAMES = listOf("durationInMonths", "endTime", "sellingLimit", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartStatusQuery.Subscription {
        var durationInMonths: Int? = null
        var endTime: OffsetDateTime? = null
        var sellingLimit: SmartStatusQuery.SellingLimit? = null
        var status: SmartStatus? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> durationInMonths = IntAdapter.fromJson(reader, customScalarAdapters)
                // Looks up the adapter for DateTimeType in customScalarAdapters, so parsing
                // endTime works only if one producing OffsetDateTime was registered there.
                1 -> endTime = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                2 -> sellingLimit = TransactionQuotaAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> {
                    val rawValue = reader.nextString()!!
                    // Unrecognised raw values map to UNKNOWN__
                    status = SmartStatus.values().find { it.rawValue == rawValue } ?: SmartStatus.UNKNOWN__
                }

                else -> break
            }
        }

        return SmartStatusQuery.Subscription(durationInMonths!!, endTime!!, sellingLimit!!, status!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartStatusQuery.Subscription) {
        writer.name("durationInMonths")
        IntAdapter.toJson(writer, customScalarAdapters, value.durationInMonths)
        writer.name("endTime")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.endTime)
        writer.name("sellingLimit")
        TransactionQuotaAdapter.obj().toJson(writer, customScalarAdapters, value.sellingLimit)
        writer.name("status")
        // Writes rawValue of the stored enum; a status read as UNKNOWN__ has lost its original
        // string, so what goes back out is UNKNOWN__'s own rawValue.
        writer.value(value.status.rawValue)
    }
}

/*
 * Reads and writes the endDatetime field of OfferTypeDetails.OnBidding as an OffsetDateTime. The
 * conversion comes from whichever adapter customScalarAdapters holds for DateTimeType.type; this
 * adapter never parses the text itself. It works inside a JSON object opened by its caller, and it
 * is the branch adapter OfferUnionAdapter uses for the Bidding type.
 */
package app.graphql.adapters3

import app.schema.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

object EndDatetimeAdapter : Adapter<OfferTypeDetails.OnBidding> {
    val FIELD_NAMES = listOf("endDatetime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferTypeDetails.OnBidding {
        var endDatetime: OffsetDateTime? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The OffsetDateTime conversion comes from the adapter registered in
                // customScalarAdapters for DateTimeType.type, and writing uses the same lookup.
                0 -> endDatetime = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // endDatetime is required: if the field never appeared, the local is still null and the !!
        // throws.
        return OfferTypeDetails.OnBidding(
            endDatetime = endDatetime!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferTypeDetails.OnBidding) {
        writer.name("endDatetime")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.endDatetime)
    }
}

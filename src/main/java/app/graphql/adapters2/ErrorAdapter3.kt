/*
 * Reads and writes an automated offer alert made of a type enum and a message string. type is
 * matched against ErrorType raw values, and both fields must be present.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.ErrorType

object ErrorAdapter3 : Adapter<OfferSummaryQuery.AutomatedOfferAlert> {
    val FIELD_NAMES = listOf("type", "message")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.AutomatedOfferAlert {
        var type: ErrorType? = null
        var message: String? = null
        // Once selectName yields no listed index, a missing type or message makes its !! throw
        // when the alert is built.
        while (true) {
            // A JSON null for type makes the !! on nextString() throw; otherwise the first enum
            // constant whose rawValue equals the string is taken.
            when (reader.selectName(FIELD_NAMES)) {
                // unknown raw values map to UNKNOWN__
                0 -> type = reader.nextString()!!.let { rawValue ->
                    ErrorType.values().firstOrNull { it.rawValue == rawValue } ?: ErrorType.UNKNOWN__
                }
                1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return OfferSummaryQuery.AutomatedOfferAlert(
                        type = type!!,
                        message = message!!
                    )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.AutomatedOfferAlert) {
        writer.name("type")
        // Only the enum's rawValue is written, so an input decoded as UNKNOWN__ is written back as
        // UNKNOWN__'s own rawValue, not as the original string.
        writer.value(value.type.rawValue)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}

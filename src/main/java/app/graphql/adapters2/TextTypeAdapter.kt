/*
 * Reads and writes one report reason from the reasons query as two required strings, text and
 * type.
 */
package app.graphql.adapters2

import app.graphql2.ReasonsForLordeLinQuery.ReasonForReport
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextTypeAdapter : Adapter<ReasonForReport> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonForReport {
        var text: String? = null
        var type: String? = null

        // The keys may arrive in either order. selectName maps text to 0 and type to 1, and any
        // other result stops reading.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key never appeared, its !! throws, so both strings are always present in the
        // result.
        return ReasonForReport(
            text = text!!,
            type = type!!
        )
    }

    /**
     * text is always written before type, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReasonForReport) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    val RESPONSE_NAMES = listOf("text", "type")
}

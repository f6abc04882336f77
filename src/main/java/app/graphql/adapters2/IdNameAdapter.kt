/*
 * Converts a safety-conditions document of the offer-data query: an untyped id and a string name,
 * both required. The id goes through AnyAdapter, so it is read and written as a generic value
 * instead of a typed one.
 */
package app.graphql.adapters2

import app.graphql2.OfferDataQuery.SafetyConditionsDocument
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<SafetyConditionsDocument> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SafetyConditionsDocument {
        var __id: Any? = null
        var __name: String? = null
        while (true) {
            // Keys may arrive in any order. For {"name":"A","id":1} selectName gives 1 and then 0,
            // and both values still land in the right variable.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or name throws at its !! here.
        return SafetyConditionsDocument(
            id = __id!!,
            name = __name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SafetyConditionsDocument) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES = listOf(
        "id",
        "name"
    )
}

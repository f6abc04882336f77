/*
 * Reads and writes SystemChatMessage.Detail, which holds three optional integer prices in cents
 * and a required label object. The label can be one of several types and is decoded by
 * SearchResultAdapter, wrapped with obj(true) so the object is buffered and that adapter can
 * rewind through it for each type condition. Price keys that are missing stay null, while a
 * missing label makes the parse fail.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PriceAdapter3 : Adapter<SystemChatMessage.Detail> {
    val RESPONSE_NAMES = listOf("priceCents", "newPriceCents", "previousPriceCents", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemChatMessage.Detail {
        var priceCents: Int? = null
        var newPriceCents: Int? = null
        var previousPriceCents: Int? = null
        var label: SystemChatMessage.Label? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter accepts a JSON null, so priceCents is null both when the key
                // is absent and when its value is null.
                0 -> priceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> newPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> previousPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) is needed because SearchResultAdapter rewinds the label object after
                // it finds __typename.
                3 -> label = SearchResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"priceCents":1250,"label":{...}} gives priceCents 1250 with newPriceCents
        // and previousPriceCents null; without "label", label!! throws NullPointerException.
        return SystemChatMessage.Detail(
                priceCents = priceCents,
                newPriceCents = newPriceCents,
                previousPriceCents = previousPriceCents,
                label = label!!
        )
    }

    /**
     * Every key is written, so a null price comes out as an explicit JSON null rather than being
     * left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemChatMessage.Detail) {
        writer.name("priceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("newPriceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.newPriceCents)
        writer.name("previousPriceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.previousPriceCents)
        writer.name("label")
        SearchResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.label)
    }
}

/*
 * Maps the archival offers query's top-level JSON object to its Data holder and back, with one
 * field whose nested object is handled by PageConnectionAdapter. Both methods expect to be
 * positioned inside that object already; neither opens or closes it.
 */
package app.graphql.adapters2

import app.graphql2.ArchivalOffersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The top-level data of the archival offers query: one optional archivalOfferItems connection.
 */
object ArchivalOffersAdapter : Adapter<ArchivalOffersQuery.Data> {
    /**
     * The position of a name here is the branch number that selectName returns in fromJson, so
     * index 0 is archivalOfferItems.
     */
    val FIELD_NAMES = listOf("archivalOfferItems")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivalOffersQuery.Data {
        var archivalOfferItems: ArchivalOffersQuery.ArchivalOfferItems? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() turns a JSON null into a null field, and obj() opens and closes the
                // nested object around PageConnectionAdapter.
                0 -> archivalOfferItems = PageConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key and a JSON null both leave the field null, so Data is built in either
        // case.
        return ArchivalOffersQuery.Data(archivalOfferItems)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivalOffersQuery.Data) {
        writer.name("archivalOfferItems")
        PageConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.archivalOfferItems)
    }
}

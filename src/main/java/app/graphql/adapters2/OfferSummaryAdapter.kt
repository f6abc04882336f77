/*
 * Converts DraraRixQuery.Item to and from a JSON object with five fields. IdTitleAdapter, wrapped
 * with obj(), decodes the nested conditionV2 object. fromJson stores each value by its index in
 * responseNames until selectName reports the end of the object. Every field except photoUrl is
 * then required. toJson writes the keys in the same order.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object OfferSummaryAdapter : Adapter<DraraRixQuery.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraraRixQuery.Item {
        // offerAllegroId and priceCents are read with IntAdapter, so each must be a non-null JSON
        // number that fits an Int.
        var offerAllegroId: Int? = null
        var title: String? = null
        var priceCents: Int? = null
        var photoUrl: String? = null
        var conditionV2: DraraRixQuery.ConditionV2? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> offerAllegroId = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> photoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested conditionV2 object around IdTitleAdapter,
                // which reads only that object's fields.
                4 -> conditionV2 =
                    IdTitleAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // For example, an object missing conditionV2 throws NullPointerException at its !!, while
        // a missing photoUrl gives an item whose photoUrl is null.
        return DraraRixQuery.Item(
            offerAllegroId = offerAllegroId!!,
            title = title!!,
            priceCents = priceCents!!,
            photoUrl = photoUrl,
            conditionV2 = conditionV2!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DraraRixQuery.Item
    ) {
        writer.name("offerAllegroId")
        IntAdapter.toJson(writer, customScalarAdapters, value.offerAllegroId)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("photoUrl")
        // A null photoUrl is written as an explicit JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoUrl)
        writer.name("conditionV2")
        IdTitleAdapter.obj().toJson(writer, customScalarAdapters, value.conditionV2)
    }

    val responseNames = listOf("offerAllegroId", "title", "priceCents", "photoUrl", "conditionV2")
}

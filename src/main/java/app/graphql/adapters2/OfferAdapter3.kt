/*
 * Converts the OnOfferFormNonOwnerSimilarOfferData of OfferFormSimilarOfferDataQuery between JSON
 * and its object. fromJson and toJson only forward to readOffer and writeOffer, which read seven
 * keys in any order and write them back in a fixed order. The nested category and parameters go
 * through TypenamedValueAdapter and TypenameWrapperAdapter3, each wrapped in a buffered
 * ObjectAdapter. type is mapped by hand between its raw string and OfferType.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferFormSimilarOfferDataQuery
import app.graphql2.OfferFormSimilarOfferDataQuery.NonOwnerCategory
import app.graphql2.OfferFormSimilarOfferDataQuery.OnOfferFormNonOwnerSimilarOfferData
import com.apollographql.apollo3.api.json.JsonReader
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object OfferAdapter3 : Adapter<OnOfferFormNonOwnerSimilarOfferData> {
    /**
     * selectName returns the index in this list, so each when branch number is tied to a position
     * here; type is 5 and productId is 6 even though the locals are declared in another order.
     */
    val RESPONSE_NAMES = listOf("category", "condition", "name", "parameters", "priceNegotiable", "type", "productId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormNonOwnerSimilarOfferData {
        return readOffer(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormNonOwnerSimilarOfferData) {
        writeOffer(writer, customScalarAdapters, value)
    }

    fun readOffer(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormNonOwnerSimilarOfferData {
        var category: NonOwnerCategory? = null
        var condition: String? = null
        var name: String? = null
        var parameters: List<OfferFormSimilarOfferDataQuery.Parameter>? = null
        var productId: Any? = null
        var priceNegotiable: Boolean? = null
        var type: OfferType? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> category = ObjectAdapter(TypenamedValueAdapter, true).fromJson(reader, customScalarAdapters)
                1 -> condition = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each element of the parameters array is read as its own buffered object by
                // TypenameWrapperAdapter3.
                3 -> parameters = ObjectAdapter(TypenameWrapperAdapter3, true).list().fromJson(reader, customScalarAdapters)
                4 -> priceNegotiable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // type is read as a raw string and passed to OfferType.fromRawValue rather than
                // through an adapter, and writeOffer reverses this with rawValue.
                5 -> type = OfferType.fromRawValue(reader.nextString()!!)
                // productId is optional: NullableAnyAdapter takes any JSON value, including null,
                // and a missing key also leaves it null.
                6 -> productId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field except productId is required, so a missing key among the other six leaves
        // its local null and the matching !! throws NullPointerException. Arguments are positional
        // and must follow the constructor's order, not the order of the locals.
        return OnOfferFormNonOwnerSimilarOfferData(category!!, condition!!, name!!, parameters!!, priceNegotiable!!, type!!, productId)
    }

    fun writeOffer(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormNonOwnerSimilarOfferData) {
        writer.name("category")
        ObjectAdapter(TypenamedValueAdapter, true).toJson(writer, customScalarAdapters, value.category)
        writer.name("condition")
        StringAdapter.toJson(writer, customScalarAdapters, value.condition)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("parameters")
        ObjectAdapter(TypenameWrapperAdapter3, true).list().toJson(writer, customScalarAdapters, value.parameters)
        writer.name("priceNegotiable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.priceNegotiable)
        writer.name("type")
        // type is written directly as its raw string, mirroring the hand read in readOffer.
        writer.value(value.type.rawValue)
        writer.name("productId")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
}

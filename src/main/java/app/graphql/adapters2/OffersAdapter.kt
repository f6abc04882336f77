/*
 * Converts the OnMyOffers fragment, which holds one list of offers, to and from JSON; fromJson and
 * toJson only forward to readOffers and writeOffers. Each offer object is handled by
 * FragmentWrapperAdapter inside a buffering ObjectAdapter. Both methods work inside an object the
 * caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SellingDataQuery.Offer
import app.graphql2.SellingDataQuery.OnMyOffers
import com.apollographql.apollo3.api.json.JsonReader

object OffersAdapter: Adapter<OnMyOffers> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnMyOffers {
        return readOffers(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnMyOffers) {
        writeOffers(writer, customScalarAdapters, value)
    }

    val fieldNames = listOf("offers")

    /**
     * The list itself is required, and !! throws when offers is missing. Its elements are read
     * as non-null Offer objects.
     */
    fun readOffers(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnMyOffers {
        var offers: List<Offer>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Buffering takes each offer object fully into memory before
                // FragmentWrapperAdapter reads it. An empty JSON array gives an empty list, not
                // null.
                0 -> offers = ObjectAdapter(FragmentWrapperAdapter, true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnMyOffers(offers!!)
    }

    fun writeOffers(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnMyOffers) {
        writer.name("offers")
        ObjectAdapter(FragmentWrapperAdapter, true).list().toJson(writer, customScalarAdapters, value.offers)
    }
}

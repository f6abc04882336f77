/*
 * Converts PromotedOfferSponsorContentQuery.OnSponsorModalList, whose single key holds an array of
 * arrays of objects. ItemWithContentAdapter reads each innermost object, and the two list()
 * wrappers handle the outer and inner arrays.
 */
package app.graphql.adapters2

import app.graphql2.PromotedOfferSponsorContentQuery.SponsorModalListElement as ItemWithContent

import app.graphql2.PromotedOfferSponsorContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

public object SponsorModalListAdapter : Adapter<PromotedOfferSponsorContentQuery.OnSponsorModalList> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PromotedOfferSponsorContentQuery.OnSponsorModalList {
        var sponsorModalListElements: List<List<ItemWithContent>>? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                // The buffered ObjectAdapter holds each element object in memory, so
                // ItemWithContentAdapter can read it more than once. For example, [[a, b], [c]]
                // gives a list of two lists of sizes 2 and 1, and an empty outer array gives an
                // empty list.
                0 -> sponsorModalListElements = ObjectAdapter(ItemWithContentAdapter, true).list().list().fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        // A missing sponsorModalListElements key makes the !! throw here.
        return PromotedOfferSponsorContentQuery.OnSponsorModalList(
            sponsorModalListElements = sponsorModalListElements!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromotedOfferSponsorContentQuery.OnSponsorModalList,
    ) {
        writer.name("sponsorModalListElements")
        ObjectAdapter(ItemWithContentAdapter, true).list().list().toJson(writer, customScalarAdapters, value.sponsorModalListElements)
    }

    val responseNames = listOf("sponsorModalListElements")
}

/*
 * Reads and writes PromotedOfferSponsorContentQuery.OnSponsorModalText, whose
 * sponsorModalTextElements key is an array of objects that TypenameFragmentAdapter2 parses.
 * Reading and writing go through the same chain, a buffered ObjectAdapter inside list(), so the
 * JSON shape is the same in both directions.
 */
package app.graphql.adapters2

import app.graphql2.PromotedOfferSponsorContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

public object SponsorModalTextAdapter : Adapter<PromotedOfferSponsorContentQuery.OnSponsorModalText> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PromotedOfferSponsorContentQuery.OnSponsorModalText {
        var sponsorModalTextElements: List<PromotedOfferSponsorContentQuery.SponsorModalTextElement>? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                // The true flag buffers each array element, so the element adapter may rewind and
                // read it again.
                0 -> sponsorModalTextElements = ObjectAdapter(TypenameFragmentAdapter2, true).list().fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        // The key is required: if it never appeared, the !! throws NullPointerException.
        return PromotedOfferSponsorContentQuery.OnSponsorModalText(
            sponsorModalTextElements = sponsorModalTextElements!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromotedOfferSponsorContentQuery.OnSponsorModalText,
    ) {
        writer.name("sponsorModalTextElements")
        ObjectAdapter(TypenameFragmentAdapter2, true).list().toJson(writer, customScalarAdapters, value.sponsorModalTextElements)
    }

    val responseNames = listOf("sponsorModalTextElements")
}

/*
 * Builds a SponsorModalTextElement of PromotedOfferSponsorContentQuery from two passes over one
 * JSON object. It reads __typename, rewinds, and lets SponsorModalTextAdapter read the object
 * again into the sponsorModalTextElement part. Writing emits __typename and then the fragment's
 * own fields into the same open object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.PromotedOfferSponsorContentQuery.SponsorModalTextElement
import app.graphql.adapters3.SponsorModalTextAdapter
import com.apollographql.apollo3.api.json.JsonReader

object TypenameFragmentAdapter2 : Adapter<SponsorModalTextElement> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorModalTextElement {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // rewind needs a reader able to return to the object's start, such as the buffered one an
        // enclosing ObjectAdapter(..., true) supplies.
        val sponsorModalTextElement = SponsorModalTextAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only here, after the fragment read, and without it !! throws
        // NullPointerException.
        return SponsorModalTextElement(typename!!, sponsorModalTextElement)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorModalTextElement) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SponsorModalTextAdapter.toJson(writer, customScalarAdapters, value.sponsorModalTextElement)
    }
}

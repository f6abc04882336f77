package app.graphql.adapters2

import graphqlapi.Adapter
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import app.graphql2.PromotedOfferSponsorContentQuery.SponsorModalTextElement
import app.graphql.adapters3.SponsorModalTextAdapter
import graphqljson.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object TypenameFragmentAdapter2 : Adapter<SponsorModalTextElement> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorModalTextElement {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The first loop used up the object to get __typename. After the rewind,
        // SponsorModalTextAdapter reads its own fields from the same object.
        val sponsorModalTextElement = SponsorModalTextAdapter.read(reader, customScalarAdapters)
        return SponsorModalTextElement(typename!!, sponsorModalTextElement)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorModalTextElement) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields go into the same object right after __typename, not under a nested key.
        SponsorModalTextAdapter.write(writer, customScalarAdapters, value.sponsorModalTextElement)
    }
}

/*
 * Reads PromotedOfferSponsorContentQuery.SponsorModalListElement in two passes over the same JSON
 * object. The first pass only picks up __typename. The reader is then rewound, and
 * SponsorModalTextAdapter reads the object again from its first field to fill
 * sponsorModalTextElement. toJson writes __typename and then lets SponsorModalTextAdapter write
 * its fields into the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.SponsorModalTextAdapter
import app.graphql2.PromotedOfferSponsorContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemWithContentAdapter : Adapter<PromotedOfferSponsorContentQuery.SponsorModalListElement> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PromotedOfferSponsorContentQuery.SponsorModalListElement {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Moves the reader back to the start of the current object. SponsorModalTextAdapter then sees
    // every field, not only those after the point where the __typename scan stopped.
    reader.rewind()

    // Named arguments are evaluated in the written order. The sponsor text is therefore read
    // before __typename!! throws for an object that has no __typename.
    return PromotedOfferSponsorContentQuery.SponsorModalListElement(
      sponsorModalTextElement = SponsorModalTextAdapter.fromJson(reader, customScalarAdapters),
      __typename = __typename!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PromotedOfferSponsorContentQuery.SponsorModalListElement,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    SponsorModalTextAdapter.toJson(writer, customScalarAdapters, value.sponsorModalTextElement)
  }
}

/*
 * Converts a sponsor content Description whose __typename and text-element fields sit in the same
 * JSON object. Reading scans for __typename, rewinds and passes the object to
 * SponsorModalTextAdapter. Writing emits __typename, then hands the writer to that adapter without
 * opening a new object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.PromotedOfferSponsorContentQuery.Description
import app.graphql.adapters3.SponsorModalTextAdapter
import app.graphql.adapters3.SponsorModalTextElement

object TypenameWrapperAdapter2 : Adapter<Description> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    SponsorModalTextAdapter.toJson(writer, customScalarAdapters, value.sponsorModalTextElement)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
    var typeName: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without rewind, SponsorModalTextAdapter would start after the fields that the __typename
    // scan has already passed over.
    reader.rewind()
    val f2: SponsorModalTextElement = SponsorModalTextAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename leaves typeName null, so !! throws a NullPointerException.
    return Description(
      __typename = typeName!!,
      sponsorModalTextElement = f2
    )
  }

  val RESPONSE_NAMES = listOf("__typename")
}

/*
 * Reads a badge colour in two passes over one JSON object. The first pass takes only __typename;
 * after a rewind, BackgroundColorAdapter reads the whole object again. Writing puts __typename
 * first and lets BackgroundColorAdapter add its fields to the same open object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object OfferBadgeColorAdapter : Adapter<OfferBadge.OfferBadgeColor> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferBadge.OfferBadgeColor {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind returns to the start of the current object. That needs the buffered reader that the
    // caller's ObjectAdapter(..., true) supplies.
    reader.rewind()
    val backgroundColor =
        BackgroundColorAdapter.fromJson(reader, customScalarAdapters)
    return OfferBadge.OfferBadgeColor(__typename!!, backgroundColor)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferBadge.OfferBadgeColor,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
  }

  public val RESPONSE_NAMES: List<String> = listOf("__typename")
}

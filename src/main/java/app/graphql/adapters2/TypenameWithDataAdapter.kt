/*
 * Converts a TextCtaLink whose __typename and call-to-action fields share one JSON object. toJson
 * writes __typename and lets TitleAndUrlAdapter add its fields alongside it. fromJson reads
 * __typename, rewinds, then hands the same object to TitleAndUrlAdapter to build the CallToAction.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.StoriesQuery.TextCtaLink
import app.graphql.adapters3.CallToAction
import app.graphql.adapters3.TitleAndUrlAdapter

object TypenameWithDataAdapter : Adapter<TextCtaLink> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextCtaLink) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    TitleAndUrlAdapter.fieldNames
    TitleAndUrlAdapter.toJson(writer, customScalarAdapters, value.cta)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextCtaLink {
    var typeName: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding is needed because the __typename scan has already read through the object, and
    // TitleAndUrlAdapter must read it from the start.
    reader.rewind()
    val f0: CallToAction = TitleAndUrlAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename leaves typeName null, so !! throws here.
    return TextCtaLink(
      typename = typeName!!,
      cta = f0
    )
  }

  val RESPONSE_NAMES = listOf("__typename")
}

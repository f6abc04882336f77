/*
 * Builds a StoriesQuery.TextImageCtaLink from an object that holds __typename plus the fields read
 * by TitleAndUrlAdapter. It reads the object twice: once for the type name, then again from its
 * start after rewind.
 */
package app.graphql.adapters2

import app.graphql.adapters3.TitleAndUrlAdapter
import app.graphql.adapters3.CallToAction
import app.graphql2.StoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedObjectAdapter : Adapter<StoriesQuery.TextImageCtaLink> {
  val RESPONSE_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoriesQuery.TextImageCtaLink {
    var typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding needs a reader that can replay the object, such as the one ObjectAdapter provides
    // with buffered = true; the second pass starts again at the object's first key.
    reader.rewind()
    val cta: CallToAction = TitleAndUrlAdapter.fromJson(reader, customScalarAdapters)

    return StoriesQuery.TextImageCtaLink(typename!!, cta)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      value: StoriesQuery.TextImageCtaLink) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    TitleAndUrlAdapter.toJson(writer, customScalarAdapters, value.cta)
  }
}

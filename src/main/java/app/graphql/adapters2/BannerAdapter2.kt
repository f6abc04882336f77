/*
 * Reads and writes StoriesQuery.TextImageStory, a story with id, imageUrl, text and an optional
 * ctaLink. fromJson and toJson only delegate to readBanner and writeBanner, so the Adapter entry
 * points and direct callers share one implementation. The scalar fields go through StringAdapter.
 * ctaLink is a nested object, handled by TypenamedObjectAdapter wrapped in a buffered, nullable
 * ObjectAdapter.
 */
package app.graphql.adapters2

import app.graphql2.StoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object BannerAdapter2 : Adapter<StoriesQuery.TextImageStory> {
  /**
   * Positions in this list are the indices that the when in readBanner matches.
   */
  val RESPONSE_NAMES = listOf("id", "imageUrl", "text", "ctaLink")

  /**
   * Collects fields by name, in any order, until selectName gives a result outside 0..3. A name
   * seen twice keeps its last value. id, imageUrl and text are required, and each throws
   * NullPointerException at its !! if absent. ctaLink may be missing or JSON null.
   */
  fun readBanner(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): StoriesQuery.TextImageStory {
    var id: String? = null
    var imageUrl: String? = null
    var text: String? = null
    var ctaLink: StoriesQuery.TextImageCtaLink? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          id = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        2 -> {
          text = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        3 -> {
          // ObjectAdapter is created with true, which asks it to buffer the nested object.
          // nullable() turns a JSON null into a null ctaLink instead of failing.
          ctaLink = ObjectAdapter(TypenamedObjectAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }
    return StoriesQuery.TextImageStory(
      id = id!!,
      imageUrl = imageUrl!!,
      text = text!!,
      ctaLink = ctaLink,
    )
  }

  /**
   * Writes field names and values only. The enclosing beginObject and endObject are left to the
   * caller, in the same way that readBanner starts inside an object that is already open.
   */
  fun writeBanner(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoriesQuery.TextImageStory,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("imageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("ctaLink")
    ObjectAdapter(TypenamedObjectAdapter, true).nullable().toJson(writer, customScalarAdapters, value.ctaLink)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): StoriesQuery.TextImageStory {
    return readBanner(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoriesQuery.TextImageStory,
  ) {
    writeBanner(writer, customScalarAdapters, value)
  }
}

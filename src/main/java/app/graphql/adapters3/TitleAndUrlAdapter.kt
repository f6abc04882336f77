/*
 * Converts a CallToAction to and from a JSON object with string fields title and url. The fields
 * are read in either order and written as title, then url.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleAndUrlAdapter : Adapter<CallToAction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallToAction {
      var title: String? = null
      var url: String? = null

      // Each selectName result is the index of the matched name in fieldNames, so 0 is title and 1
      // is url. Any other result ends the read.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required. A field that was never read makes the !! throw a
      // NullPointerException.
      return CallToAction(
        title = title!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallToAction) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

		val fieldNames = listOf("title", "url")
  }

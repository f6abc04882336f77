/*
 * Reads and writes AdBannerBar.Color2, which pairs the object's __typename with the fields that
 * BackgroundColorAdapter handles. fromJson scans for __typename, then rewinds and lets
 * BackgroundColorAdapter read the same object from its start. toJson writes __typename and then
 * that adapter's fields, and opens no object of its own.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ActionAdapter : Adapter<AdBannerBar.Color2> {

  val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerBar.Color2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding requires a reader that can replay the object, which ButtonAdapter2 provides by
    // wrapping this adapter in a buffered ObjectAdapter.
    reader.rewind()
    val backgroundColor = BackgroundColorAdapter.fromJson(reader, customScalarAdapters)
    return AdBannerBar.Color2(
            __typename = typename!!,
            backgroundColor = backgroundColor)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerBar.Color2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
  }
}

/*
 * Converts an AdBannerCard.BackgroundColor between JSON and its model. fromJson finds __typename,
 * rewinds, and reads the whole object again through ActionFieldsAdapter to fill backgroundColor.
 * toJson writes __typename and then the fragment fields into an object the caller has already
 * opened.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.AdBannerCard.BackgroundColor
import app.graphql.adapters3.BackgroundColorAdapter as ActionFieldsAdapter

public object OptionAdapter : Adapter<BackgroundColor> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundColor {
    var typename: String? = null
    while (true) {
      // Only __typename is matched here. Any other result from selectName ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object.
    reader.rewind()
    // The rewind above matters here, because the scan has already moved the reader forward through
    // this object.
    val backgroundColor = ActionFieldsAdapter.fromJson(reader, customScalarAdapters)
    // Throws NullPointerException if the object had no __typename.
    val __typename = typename!!
    return BackgroundColor(
      __typename = __typename,
      backgroundColor = backgroundColor,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BackgroundColor,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No beginObject is written here, so these fields land next to __typename in the same object.
    ActionFieldsAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
  }
}

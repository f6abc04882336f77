/*
 * Reads and writes a text with an optional image, where text is a required string and imageUrl a
 * nullable one.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.FormLabelsQuery.OnTextAndOptionalImage

object TextImageAdapter : Adapter<OnTextAndOptionalImage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTextAndOptionalImage {
    var _text: String? = null
    var _imageUrl: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter expects a non-null string, while NullableStringAdapter in the next branch
        // accepts JSON null for imageUrl.
        0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only text is checked with !!. An object without text fails here, while a missing imageUrl
    // simply becomes null.
    return OnTextAndOptionalImage(
      text = _text!!,
      imageUrl = _imageUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTextAndOptionalImage) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("imageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
  }

  /**
   * Key order here fixes the branch indices: text is 0 and imageUrl is 1.
   */
  val RESPONSE_NAMES = listOf("text", "imageUrl")
}

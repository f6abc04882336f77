/*
 * Reads and writes a photo crop rectangle of four Ints (height, width, x and y) as the nested
 * PhotoChatMessage.CropOptions type. fromJson accepts the fields in any order but requires all
 * four. toJson writes them into an object that the caller opens.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object CropOptionsAdapter : Adapter<PhotoChatMessage.CropOptions> {
  /**
   * The list position is the index selectName returns: height 0, width 1, x 2, y 3.
   */
  val fieldNames = listOf(
    "height",
    "width",
    "x",
    "y"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoChatMessage.CropOptions {
    var height: Int? = null
    var width: Int? = null
    var x: Int? = null
    var y: Int? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> x = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field that was absent or null leaves its local variable null, so the !! throws
    // NullPointerException and no partial crop is returned.
    return PhotoChatMessage.CropOptions(
      height = height!!,
      width = width!!,
      x = x!!,
      y = y!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoChatMessage.CropOptions) {
    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("width")
    IntAdapter.toJson(writer, customScalarAdapters, value.width)
    writer.name("x")
    IntAdapter.toJson(writer, customScalarAdapters, value.x)
    writer.name("y")
    IntAdapter.toJson(writer, customScalarAdapters, value.y)
  }
}

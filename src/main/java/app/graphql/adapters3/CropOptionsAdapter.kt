package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

object CropOptionsAdapter : X3.b_2<PhotoChatMessage.CropOptions> {
  val fieldNames = da.o_2.x(
    "height",
    "width",
    "x",
    "y"
  )

  /**
   * All four keys are required. Any missing one throws when CropOptions is built.
   */
  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): PhotoChatMessage.CropOptions {
    var height: Int? = null
    var width: Int? = null
    var x: Int? = null
    var y: Int? = null

    // Keys may come in any order. For example, {"x":0,"y":0,"width":100,"height":80} gives the
    // same result as the listed order.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> height = X3.d_2.b.b(reader, customScalarAdapters)
        1 -> width = X3.d_2.b.b(reader, customScalarAdapters)
        2 -> x = X3.d_2.b.b(reader, customScalarAdapters)
        3 -> y = X3.d_2.b.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return PhotoChatMessage.CropOptions(
      height = height!!,
      width = width!!,
      x = x!!,
      y = y!!
    )
  }

  /**
   * Writes keys in fieldNames order: height, width, x, y.
   */
  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: PhotoChatMessage.CropOptions) {
    writer.u1("height")
    X3.d_2.b.a(writer, customScalarAdapters, value.height)
    writer.u1("width")
    X3.d_2.b.a(writer, customScalarAdapters, value.width)
    writer.u1("x")
    X3.d_2.b.a(writer, customScalarAdapters, value.x)
    writer.u1("y")
    X3.d_2.b.a(writer, customScalarAdapters, value.y)
  }
}

/*
 * Converts a Badge between its JSON response object and Kotlin. The title is read as a string, and
 * backgroundColor is handed to ColorAdapter wrapped by obj(), which opens and closes the nested
 * color object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object BannerAdapter : Adapter<Badge> {
  override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
  ): Badge {
    var title: kotlin.String? = null
    var backgroundColor: Badge.BackgroundColor? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES: 0 is title and 1 is backgroundColor. The
      // loop ends once selectName returns a value outside that list.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> backgroundColor = ColorAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required, so a response that lacks either one, or sends it as null, throws
    // at its !! check.
    return Badge(
      title = title!!,
      backgroundColor = backgroundColor!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Badge,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("backgroundColor")
    ColorAdapter.obj().toJson(writer, customScalarAdapters, value.backgroundColor)
  }

  val RESPONSE_NAMES: List<String> = listOf("title", "backgroundColor")
}

/*
 * Maps a summary text item object, with a required description and an optional text, to
 * OnSummaryTextItem and back.
 */
package app.graphql.adapters2

import app.graphql2.PriceSummaryQuery.OnSummaryTextItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SummaryTextItemAdapter : Adapter<OnSummaryTextItem> {
  val responseNames = listOf("description", "text")

  /**
   * Example: an object with only a description gives text null. An object with only text throws at
   * description's !! after the loop. StringAdapter also rejects a JSON null description.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSummaryTextItem {
    var description: String? = null
    var text: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnSummaryTextItem(
      description = description!!,
      text = text
    )
  }

  /**
   * Both keys are always written, with text as JSON null when it is absent.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSummaryTextItem) {
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}

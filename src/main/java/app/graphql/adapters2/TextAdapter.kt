/*
 * Reads and writes the info item variant of the selling data query, whose only field is an
 * optional text string.
 */
package app.graphql.adapters2

import app.graphql2.SellingDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TextAdapter : Adapter<SellingDataQuery.OnInfoItem> {
  val RESPONSE_NAMES = listOf("text")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SellingDataQuery.OnInfoItem {
    var text: kotlin.String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts JSON null, so text may be null.
        0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // An absent text field and an explicit null both give a null text here, and toJson then writes
    // the field as null in both cases.
    return SellingDataQuery.OnInfoItem(
        text = text
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SellingDataQuery.OnInfoItem
  ) {
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}

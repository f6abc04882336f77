/*
 * Maps a text description's metadata between response JSON and DescriptionsMetadata. fromJson
 * collects five fields by name inside an object that the caller has already opened, then builds
 * the result. toJson writes the same five names in a fixed order and emits explicit nulls for
 * optional values that are absent. The color sub-object goes to DescriptionColorAdapter through an
 * unbuffered ObjectAdapter, which opens and closes that nested object itself.
 */
package app.graphql.adapters3

import app.graphql.adapters.DescriptionSizeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import pl.ixdavia.android.lokalnie.data.networking.model.type.DescriptionSize

public object DescriptionAdapter : Adapter<DescriptionsMetadata> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DescriptionsMetadata {
    var isBold: Boolean? = null
    var link: String? = null
    var text: String? = null
    var size: DescriptionSize? = null
    var color: DescriptionsMetadata.Color2? = null
    loop@ while (true) {
      // selectName returns the position of the matched name in RESPONSE_NAMES, so each branch
      // number must stay in step with that list. Any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isBold = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> size = DescriptionSizeAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> color = ObjectAdapter(DescriptionColorAdapter,
            false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // isBold and text are required, and if either never appeared, !! throws a
    // NullPointerException. link, size and color may stay null.
    return DescriptionsMetadata(isBold!!, link, text!!, size, color)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DescriptionsMetadata,
  ) {
    writer.name("isBold")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isBold)
    writer.name("link")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("size")
    DescriptionSizeAdapter.nullable().toJson(writer, customScalarAdapters, value.size)
    writer.name("color")
    ObjectAdapter(DescriptionColorAdapter, false).nullable().toJson(writer,
        customScalarAdapters, value.color)
  }

  public val RESPONSE_NAMES: List<String> = listOf("isBold", "link", "text", "size", "color")
}

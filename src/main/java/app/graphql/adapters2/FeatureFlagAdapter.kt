/*
 * Reads and writes the top-level data of FeatureFlagQuery, whose single required field
 * isFeatureFlagEnabled is an object parsed by BooleanValueAdapter. The obj() wrapper here is
 * unbuffered, so the nested adapter reads its entries straight from the stream.
 */
package app.graphql.adapters2

import app.graphql2.FeatureFlagQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object FeatureFlagAdapter : Adapter<FeatureFlagQuery.Data> {
  val RESPONSE_NAMES = listOf("isFeatureFlagEnabled")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FeatureFlagQuery.Data {
    var _isFeatureFlagEnabled: FeatureFlagQuery.IsFeatureFlagEnabled? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _isFeatureFlagEnabled = BooleanValueAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null isFeatureFlagEnabled makes !! throw, so callers never receive Data without
    // the flag object.
    return FeatureFlagQuery.Data(
      isFeatureFlagEnabled = _isFeatureFlagEnabled!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeatureFlagQuery.Data,
  ) {
    writer.name("isFeatureFlagEnabled")
    BooleanValueAdapter.obj().toJson(writer, customScalarAdapters, value.isFeatureFlagEnabled)
  }
}

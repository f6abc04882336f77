/*
 * Maps the isFeatureFlagEnabled object of FeatureFlagQuery, whose only field is a required boolean
 * named value; FeatureFlagAdapter wraps it with obj(), so fromJson sees only the object's entries.
 */
package app.graphql.adapters2

import app.graphql2.FeatureFlagQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BooleanValueAdapter : Adapter<FeatureFlagQuery.IsFeatureFlagEnabled> {
  val RESPONSE_NAMES = listOf("value")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FeatureFlagQuery.IsFeatureFlagEnabled {
    var _value: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "value" never appeared or was null, _value stays null and !! throws, so a response
    // without the flag fails instead of defaulting to false.
    return FeatureFlagQuery.IsFeatureFlagEnabled(
      value = _value!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeatureFlagQuery.IsFeatureFlagEnabled,
  ) {
    writer.name("value")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

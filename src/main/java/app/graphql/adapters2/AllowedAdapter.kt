/*
 * Converts the two required booleans of a SmartStatusQuery.Lanralix between JSON and the model.
 * toJson emits the pair in a fixed order, and fromJson collects them by key, in any order, before
 * it builds the object.
 */
package app.graphql.adapters2

import app.graphql2.SmartStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Lanralix flags. Both booleans are required.
 */
internal object AllowedAdapter : Adapter<SmartStatusQuery.Lanralix> {
    val RESPONSE_NAMES: List<String> = listOf(
        "allowed",
        "enabled"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartStatusQuery.Lanralix) {
    writer.name("allowed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowed)
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
}

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartStatusQuery.Lanralix {
var allowed: Boolean? = null
    var enabled: Boolean? = null

    // selectName returns the index in RESPONSE_NAMES of the next key it matches, so 0 is allowed
    // and 1 is enabled; any other result, such as at the end of the object, breaks out.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> allowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either key is missing from the response, its local stays null and the !! throws
    // NullPointerException here.
    return SmartStatusQuery.Lanralix(
        allowed = allowed!!,
        enabled = enabled!!
      )
  }
}

/*
 * Converts the createLocation mutation result between JSON and CreateLocationData. The nested
 * object is handed to LocationDescriptionAdapter wrapped by obj(), which opens and closes the
 * inner JSON object around it. The field is required in both directions: reading fails if it never
 * arrived, and writing always emits it.
 */
package app.graphql.adapters2

import app.graphql2.CreateLocationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object CreateLocationAdapter : Adapter<CreateLocationMutation.CreateLocationData> {
  public val responseNames: List<String> = listOf("createLocation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLocationMutation.CreateLocationData {
    var createLocation: CreateLocationMutation.CreatedLocation?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // A repeated createLocation key overwrites the earlier value, so only the last one
        // survives.
        0 -> createLocation= LocationDescriptionAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // createLocation!! throws NullPointerException when the key was absent, for example on an
    // empty object {}.
    return CreateLocationMutation.CreateLocationData(
      createLocation =    createLocation!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateLocationMutation.CreateLocationData) {
    writer.name("createLocation")
    LocationDescriptionAdapter.obj().toJson(writer, customScalarAdapters, value.createLocation)
  }
}

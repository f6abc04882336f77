/*
 * Maps the top-level data of the hide-incomplete-cart mutation. Its one required field,
 * hideIncompleteCart, is an object that is passed to IdAdapter.
 */
package app.graphql.adapters2

import app.graphql2.HideIncompleteCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object HideIncompleteCartAdapter : Adapter<HideIncompleteCartMutation.Data> {
  val RESPONSE_NAMES = listOf("hideIncompleteCart")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideIncompleteCartMutation.Data {
    var _hideIncompleteCart: HideIncompleteCartMutation.HideIncompleteCart? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps IdAdapter so that the nested JSON object is opened and closed around it,
        // because IdAdapter only reads the names inside an object.
        0 -> _hideIncompleteCart = IdAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If hideIncompleteCart was never read, the !! throws here.
    return HideIncompleteCartMutation.Data(
        hideIncompleteCart = _hideIncompleteCart!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideIncompleteCartMutation.Data) {
    writer.name("hideIncompleteCart")
    IdAdapter.obj().toJson(writer, customScalarAdapters, value.hideIncompleteCart)
  }
}

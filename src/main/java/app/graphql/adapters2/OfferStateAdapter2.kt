/*
 * Converts the setFollowing result of SetFollowingMutation, which pairs an offerId of any JSON
 * type with a required boolean state. AnyAdapter reads whatever value sits under offerId, and
 * BooleanAdapter handles state.
 */
package app.graphql.adapters2

import app.graphql2.SetFollowingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferStateAdapter2 : Adapter<SetFollowingMutation.SetFollowing> {
  val RESPONSE_NAMES = listOf("offerId", "state")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SetFollowingMutation.SetFollowing {
    // offerId is kept as Any because AnyAdapter yields the Kotlin value that matches the JSON,
    // such as a string, a number, a map or a list.
    var _offerId: Any? = null
    var _state: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _state = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields must be present and non-null; otherwise !! throws NullPointerException, and that
    // includes a JSON null under offerId.
    return SetFollowingMutation.SetFollowing(
      offerId = _offerId!!,
      state = _state!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetFollowingMutation.SetFollowing,
  ) {
    writer.name("offerId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)

    writer.name("state")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.state)
  }
}

/*
 * Reads and writes the top-level data of SetFollowingMutation and hands its single required
 * setFollowing object to OfferStateAdapter2. It does this through an unbuffered obj() wrapper that
 * handles the object's braces.
 */
package app.graphql.adapters2

import app.graphql2.SetFollowingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SetFollowingAdapter : Adapter<SetFollowingMutation.Data> {
  val RESPONSE_NAMES = listOf("setFollowing")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SetFollowingMutation.Data {
    var _setFollowing: SetFollowingMutation.SetFollowing? = null

    // The loop stops at the first selectName result other than 0; a repeated setFollowing key
    // would overwrite the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _setFollowing = OfferStateAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // !! throws if setFollowing was absent or null, so a response without the result is rejected.
    return SetFollowingMutation.Data(
      setFollowing = _setFollowing!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetFollowingMutation.Data,
  ) {
    writer.name("setFollowing")
    OfferStateAdapter2.obj().toJson(writer, customScalarAdapters, value.setFollowing)
  }
}

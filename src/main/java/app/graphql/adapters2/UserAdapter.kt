/*
 * Maps the data of the user query, a single nullable user object that ExternalUserIdAdapter reads
 * and writes under the local name UserIdUserAdapter.
 */
package app.graphql.adapters2

import app.graphql.adapters2.ExternalUserIdAdapter as UserIdUserAdapter

import app.graphql2.UserQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object UserAdapter : Adapter<UserQuery.Data> {
  val RESPONSE_NAMES = listOf("user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserQuery.Data {
    var user: UserQuery.UserIdUser? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper turns a JSON null user into null instead of passing it to the
        // object adapter.
        0 -> user = UserIdUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // There is no !! here, so a missing user field also leaves user null.
    return UserQuery.Data(
        user = user
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserQuery.Data
  ) {
    writer.name("user")
    // A null user is written as JSON null.
    UserIdUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
  }
}

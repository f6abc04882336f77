/*
 * Converts a user's description, firstName and login between JSON and UserProfileQuery.UserInfo.
 * All three are non-null strings: reading collects them in any order and asserts each one, and
 * writing always emits all three in responseNames order.
 */
package app.graphql.adapters2

import app.graphql2.UserProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UserNameAdapter : Adapter<UserProfileQuery.UserInfo> {
  public val responseNames: List<String> = listOf("description", "firstName", "login")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserProfileQuery.UserInfo {
    var description: String?  = null
    var firstName: String?  = null
    var login: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // StringAdapter rejects JSON null, so an empty description must arrive as "" rather than
        // null.
        0 -> description= StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstName= StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> login= StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws NullPointerException for a missing key; {"firstName":"a","login":"b"} fails
    // on description.
    return UserProfileQuery.UserInfo(
      description = description!!,
      firstName = firstName!!,
      login = login!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserProfileQuery.UserInfo
  ) {
    // The keys are written without opening an object; the enclosing obj() wrapper supplies the
    // braces.
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("login")
    StringAdapter.toJson(writer, customScalarAdapters, value.login)
  }
}

/*
 * Top-level data adapter for UserProfileQuery. Its optional userInfo object goes through
 * UserNameAdapter inside an unbuffered obj() and a nullable() wrapper.
 */
package app.graphql.adapters2

import app.graphql2.UserProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object UserInfoAdapter : Adapter<UserProfileQuery.Data> {
  public val responseNames: List<String> = listOf("userInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileQuery.Data {
    var userInfo: UserProfileQuery.UserInfo?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // A JSON null or an absent userInfo yields Data(userInfo = null), while a present object
        // must carry every field that UserNameAdapter requires.
        0 -> userInfo= UserNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserProfileQuery.Data(
      userInfo = userInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileQuery.Data) {
    writer.name("userInfo")
    // A null userInfo is written as JSON null rather than being left out.
    UserNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
  }
}

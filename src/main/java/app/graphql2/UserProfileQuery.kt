/*
 * Describes a variable-free GraphQL query for the `userInfo` field. `UserInfoAdapter` reads the
 * response into `Data`. Because the class holds no state and is not a data class, `equals` and
 * `hashCode` are overridden so that every instance is interchangeable.
 */
package app.graphql2

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.UserInfoAdapter
import app.schema.QueryType
import app.graphql.selections.UserInfoSelections

class UserProfileQuery : Query<UserProfileQuery.Data> {

  // Root field of the query with its selection set
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(UserInfoSelections.userInfoSelections).build()

  // Response adapter for the query data
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UserInfoAdapter, false)

  // Operation id
  override fun id(): String = "76b7f60650c6d6dd2ffce3d3d0ede270ee72201c37c2513c064e47258f173d63"

  // Query document
  override fun document(): String = "query UserProfile { userInfo { description firstName login } }"

  // The query has no variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

  override fun equals(other: Any?): Boolean {
      // Equality rests only on the exact runtime class: any two `UserProfileQuery()` instances are
      // equal, and null or any other type is not.
      return other != null && other.javaClass == UserProfileQuery::class.java
  }

  override fun hashCode(): Int {
      // The hash is the same for every instance, which keeps it consistent with `equals`.
      return UserProfileQuery::class.hashCode()
  }

  override fun name(): String = "UserProfile"

  /**
   * `userInfo` is nullable, so the response may omit it without failing.
   */
  data class Data(val userInfo: UserInfo?) : Query.Data

  data class UserInfo(val description: String, val firstName: String, val login: String)
}

package app.graphql2

import app.graphql.adapters2.UserInfoAdapter
import app.schema.QueryType
import app.graphql.selections.UserInfoSelections

class UserProfileQuery : X3.V_2<UserProfileQuery.Data> {

  // Root field of the query with its selection set
  override fun a(): X3.q_2 = X3.q_2(
    "data",
    QueryType.type,
    null,
    emptyList(),
    emptyList(),
    UserInfoSelections.userInfoSelections
  )

  // Response adapter for the query data
  override fun b(): X3.N_2<Data> = X3.N_2(UserInfoAdapter, false)

  // Operation id
  override fun c(): String = "76b7f60650c6d6dd2ffce3d3d0ede270ee72201c37c2513c064e47258f173d63"

  // Query document
  override fun d(): String = "query UserProfile { userInfo { description firstName login } }"

  // The query has no variables
  override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) = Unit

  /**
   * With no fields, every instance is equal. The exact class is compared, so instances of a
   * subclass never match.
   */
  override fun equals(other: Any?): Boolean {
      return other != null && other.javaClass == UserProfileQuery::class.java
  }

  /**
   * The same hash for every instance, consistent with equals.
   */
  override fun hashCode(): Int {
      return UserProfileQuery::class.hashCode()
  }

  override fun name(): String = "UserProfile"

  data class Data(val userInfo: UserInfo?) : X3.V_2.a_2

  data class UserInfo(val description: String, val firstName: String, val login: String)
}

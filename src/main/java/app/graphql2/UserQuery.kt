package app.graphql2

import app.graphql.adapters2.UserAdapter
import app.schema.QueryType
import app.graphql.selections.UserSelections

data class UserQuery(val userId: String) : X3.V_2<UserQuery.Data> {

  // Root field of the query with its selection set
  override fun a(): X3.q_2 = X3.q_2(
    "data",
    QueryType.type,
    null,
    emptyList(),
    emptyList(),
    UserSelections.userSelections
  )

  // Response adapter for the query data
  override fun b(): X3.N_2<Data> = X3.N_2(UserAdapter, false)

  // Operation id
  override fun c(): String = "5e416df3f419055ca75a65b158f4b53862a5acb5ede86facb4feeba8a88860ac"

  // Query document
  override fun d(): String = "query User(${'$'}userId: String!) { user(userId: ${'$'}userId) { allegroUserId } }"

  override fun name(): String = "User"

  // Writes the query variables
  override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
    // The key must match $userId in d(), and it is written before its value.
    writer.u1("userId")
    X3.d_2.a.a(writer, customScalarAdapters, userId)
  }

  /**
   * user is nullable in the result, so a missing user is possible.
   */
  data class Data(val user: User?) : X3.V_2.a_2

  /**
   * The id may be null even when user is present.
   */
  data class User(val allegroUserId: Int?)
}

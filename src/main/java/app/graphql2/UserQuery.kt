package app.graphql2

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.UserAdapter
import app.schema.QueryType
import app.graphql.selections.UserSelections

data class UserQuery(val userId: String) : Query<UserQuery.Data> {

  // Root field of the query with its selection set
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(UserSelections.userSelections).build()

  // Response adapter for the query data
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UserAdapter, false)

  // Operation id
  override fun id(): String = "5e416df3f419055ca75a65b158f4b53862a5acb5ede86facb4feeba8a88860ac"

  // Query document
  override fun document(): String = "query User(${'$'}userId: String!) { user(userId: ${'$'}userId) { allegroUserId } }"

  override fun name(): String = "User"

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key must match $userId in d(), and it is written before its value.
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, userId)
  }

  /**
   * user is nullable in the result, so a missing user is possible.
   */
  data class Data(val user: User?) : Query.Data

  /**
   * The id may be null even when user is present.
   */
  data class User(val allegroUserId: Int?)

    // Adapters name this model ExternalUserIdUser.
    typealias ExternalUserIdUser = User

    // Adapters name this model UserIdUser.
    typealias UserIdUser = User
}

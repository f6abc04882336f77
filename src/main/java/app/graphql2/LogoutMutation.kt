/*
 * Defines the Logout GraphQL mutation for the Apollo Kotlin runtime. It bundles the operation
 * text, the typed result classes, the adapter that reads the response data into them and the
 * compiled selections for the root field. Logout takes no input.
 */
package app.graphql2

import app.graphql.adapters2.LogoutMutationAdapter
import app.graphql.selections.LogoutSelections
import app.schema.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LogoutMutation : Mutation<LogoutMutation.Data> {
  override fun name(): String = "Logout"
  override fun id(): String = "596dec9859f8059bf973e99b0465c720c2a39ef808d0bef45414ca0588af023c"
  override fun document(): String = "mutation Logout { logout { __typename ... on LogoutSuccess { message } ... on AuthError { message } } }"
  data class Data(val logout: Logout) : Mutation.Data
  /**
   * The document asks for message under two inline fragments, so each fragment gets its own
   * nullable holder. __typename is always selected so the caller can tell which one applies.
   */
  data class Logout(val __typename: String, val onLogoutSuccess: OnLogoutSuccess?, val onAuthError: OnAuthError?)
  data class OnLogoutSuccess(val message: String)
  data class OnAuthError(val message: String)
  override fun adapter(): Adapter<Data> = LogoutMutationAdapter.obj()
  override fun rootField(): CompiledField = CompiledField.Builder("data",  MutationRootType.type).selections(LogoutSelections.logoutSelections).build()
  /**
   * Left empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // No variables, so every instance is equal to every other
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == LogoutMutation::class.java

  /**
   * Every instance shares the class's hash, which keeps hashCode consistent with equals treating
   * all instances as one.
   */
  override fun hashCode(): Int = LogoutMutation::class.hashCode()
}

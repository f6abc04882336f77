/*
 * Describes a GraphQL mutation that reports a list of messages with a reason and an optional note.
 * `serializeVariables` hands all three variables to `ReportMessagesAdapter3`, and
 * `ReportMessagesAdapter` reads the reply into `Data`. The reply is a result type that is either
 * an error carrying a message or a success carrying the reported ids.
 */
package app.graphql2

import app.graphql.adapters2.ReportMessagesAdapter
import app.graphql.adapters2.ReportMessagesAdapter3
import app.schema.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * `Optional<String?>` separates a missing `message`, which is left out of the variables, from one
 * sent explicitly as null.
 */
data class ReportMessagesMutation(
  val messagesIds: List<Any>,
  val reason: String,
  val message: Optional<String?>
) : Mutation<ReportMessagesMutation.Data> {
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = MutationRootType.type)
      .selections(selections = app.graphql.selections.ReportMessagesMutation.reportMessagesFields)
      .build()
  }

  override fun adapter(): Adapter<Data> = ReportMessagesAdapter.obj()

  override fun id(): String = "3c51a18fd1188c57d2198a1885782581ee7889d95f80a3ca2469fec332b557cd"

  /**
   * The `$messagesIds` variable is bound to the server argument `messageIds`, and only `$message`
   * is declared nullable.
   */
  override fun document(): String = "mutation ReportMessages(${"$"}messagesIds: [BinaryId]!, ${"$"}reason: String!, ${"$"}message: String) { reportMessages(messageIds: ${"$"}messagesIds, reason: ${"$"}reason, message: ${"$"}message) { __typename ... on ReportMessagesError { message } ... on ReportMessagesSuccess { messageIds } } }"

  override fun name(): String = "ReportMessages"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All variable writing is delegated to `ReportMessagesAdapter3`, which receives the whole
    // mutation instance.
    ReportMessagesAdapter3.write(writer, customScalarAdapters, this)
  }

  data class Data(
    val reportMessages: ReportMessages
  ) : Mutation.Data

  /**
   * `__typename` tells which branch the server returned, and the matching `on*` field holds that
   * branch's data.
   */
  data class ReportMessages(
    val __typename: String,
    val onReportMessagesError: OnReportMessagesError?,
    val onReportMessagesSuccess: OnReportMessagesSuccess?
  )

  data class OnReportMessagesError(
    val message: String
  )

  /**
   * The element type is nullable, which matches the nullable `BinaryId` entries that `document()`
   * declares for `$messagesIds`.
   */
  data class OnReportMessagesSuccess(
    val messageIds: List<Any?>
  )
}

/*
 * Describes the RegisterDevice GraphQL mutation, which sends fcmToken and variant and reads back a
 * deregistration token. Apollo writes both variables through serializeVariables, sends the
 * document or OPERATION_ID, and decodes the reply through RegisterDeviceAdapter into the Data and
 * RegisterDevice classes, both of which are non-null.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.RegisterDeviceAdapter
import app.graphql.selections.RegisterDeviceQuerySelections
import app.schema.MutationRootType

data class RegisterDeviceMutation(
  val fcmToken: String,
  val variant: String
) : Mutation<RegisterDeviceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(RegisterDeviceQuerySelections.registerDeviceQuery).build()

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(RegisterDeviceAdapter, false)

  /**
   * Writes the variables in the order the document declares them, and StringAdapter emits each one
   * as a JSON string.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("fcmToken")
    StringAdapter.toJson(writer, customScalarAdapters, this.fcmToken)
    writer.name("variant")
    StringAdapter.toJson(writer, customScalarAdapters, this.variant)
  }

  /**
   * registerDevice is non-null, so this class cannot represent a reply that omits it.
   */
  data class Data(
    val registerDevice: RegisterDevice
  ) : Mutation.Data

  data class RegisterDevice(
    val deregistrationToken: String
  )

  companion object {
    const val OPERATION_ID: String =
        "89a9c522e7fe0ddf662be24906ea77e1d875bbee4f7d2155bc711eaa9a3d597a"

    /**
     * The variable names here must match the keys serializeVariables writes, and both are String!
     * to fit the non-null Kotlin properties.
     */
    val QUERY_DOCUMENT: String =
        "mutation RegisterDevice(${'$'}fcmToken: String!, ${'$'}variant: String!) { registerDevice(fcmToken: ${'$'}fcmToken, variant: ${'$'}variant) { deregistrationToken } }"

    const val OPERATION_NAME: String = "RegisterDevice"
  }
}

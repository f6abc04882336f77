/*
 * Describes the single mutation that hides an incomplete cart by its id. It hands the operation
 * document, name and id to the client and writes the cartId variable. It reads the returned cart
 * id through HideIncompleteCartAdapter into Data.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.HideIncompleteCartAdapter
import app.graphql.selections.CartFields
import app.schema.MutationRootType

data class HideIncompleteCartMutation(
  val cartId: Any,
) : Mutation<HideIncompleteCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // The key must match the $cartId variable in OPERATION_DOCUMENT, or the server sees the
    // variable as missing.
    writer.name("cartId")
    AnyAdapter.toJson(writer, customScalarAdapters, cartId)
  }

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(HideIncompleteCartAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(CartFields.cartIdSelections).build()

  data class Data(
    val hideIncompleteCart: HideIncompleteCart,
  ) : Mutation.Data

  data class HideIncompleteCart(
    val id: Any,
  )

  companion object {
    const val OPERATION_ID: String =
        "86c65b13486f746c3ade28a983b9d9608be55a0073cb6f1818b79657b2cd823b"

    val OPERATION_DOCUMENT: String =
        "mutation HideIncompleteCart(${'$'}cartId: BinaryId!) { hideIncompleteCart(id: ${'$'}cartId) { id } }"

    val OPERATION_NAME: String = "HideIncompleteCart"
  }
}

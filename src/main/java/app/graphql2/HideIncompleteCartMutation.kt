package app.graphql2

import X3.L_2
import X3.N_2
import X3.q_2
import X3.y_2
import app.graphql.adapters2.HideIncompleteCartAdapter
import app.graphql.selections.CartFields
import app.schema.MutationRootType
import b4.d_2

/**
 * Data class, so equality and hash depend on cartId, unlike the query classes.
 */
data class HideIncompleteCartMutation(
  val cartId: Any,
) : L_2<HideIncompleteCartMutation.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the single variable; its name must match $cartId in OPERATION_DOCUMENT.
   */
  override fun e(writer: d_2, customScalarAdapters: y_2)
      {
    // The name is written before its value.
    writer.u1("cartId")
    X3.d_2.g.a(writer, customScalarAdapters, cartId)
  }

  override fun b(): N_2<Data> = N_2(HideIncompleteCartAdapter, false)

  override fun a(): q_2 = q_2("data", MutationRootType.type, null, emptyList(), emptyList(),
      CartFields.cartIdSelections)

  data class Data(
    val hideIncompleteCart: HideIncompleteCart,
  ) : L_2.a_2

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

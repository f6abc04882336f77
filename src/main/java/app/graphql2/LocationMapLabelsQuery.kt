package app.graphql2

import app.graphql.adapters2.OfferFormMetadataAdapter3
import app.graphql.selections.LocationMapFields
import app.schema.QueryType
import java.io.IOException

/**
 * categoryId defaults to X3.S_2.a_2, so a query built without arguments writes no categoryId
 * variable.
 */
data class LocationMapLabelsQuery(
  val categoryId: X3.S_2<Any?> = X3.S_2.a_2
) : X3.V_2<LocationMapLabelsQuery.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Root "data" field of the query type with this operation's selections
  override fun a(): X3.q_2 =
      X3.q_2("data", QueryType.type, null, emptyList(), emptyList(), LocationMapFields.root)

  override fun b(): X3.N_2<Data> = X3.N_2(OfferFormMetadataAdapter3, false)

  @Throws(IOException::class)
  override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
    // Only an X3.S_2.b_2 value is written. Any other value leaves the BinaryId variable out of the
    // request instead of sending it.
    if (categoryId is X3.S_2.b_2) {
      writer.u1("categoryId")
      X3.d_2.c(X3.d_2.m).a(writer, customScalarAdapters, categoryId)
    }
  }

  companion object {
    private val OPERATION_ID: String =
        "bf57b57916155a9ada80d654c8a94a5fa3a1f126148e1df0529e01b2cf71a00e"

    private val OPERATION_DOCUMENT = "query LocationMapLabels(\$categoryId: BinaryId) { offerFormMetadata(categoryId: \$categoryId) { locationMapTitle locationMapDescription locationMapPickActionTitle locationMapPickActionShortTitle } }"

    private val OPERATION_NAME: String = "LocationMapLabels"
  }

  /**
   * These four non-null String properties mirror the four fields selected in OPERATION_DOCUMENT,
   * so the two must change together.
   */
  data class OfferFormMetadata(
    val locationMapTitle: String,
    val locationMapDescription: String,
    val locationMapPickActionTitle: String,
    val locationMapPickActionShortTitle: String
  )

  data class Data(
    val offerFormMetadata: OfferFormMetadata
  ) : X3.V_2.a_2
}

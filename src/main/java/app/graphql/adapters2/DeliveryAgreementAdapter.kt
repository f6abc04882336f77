/*
 * Converts the data of a cart delivery agreement query response to and from JSON. The response has
 * two fields: a nullable agreement object and a required delivery options object. Each direction
 * hands a field to a nested adapter wrapped with obj, so that adapter reads or writes its own JSON
 * object. fromJson accepts the keys in any order and builds Data only after the key loop has
 * ended.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.CartDeliveryAgreementQuery.CartDeliveryAgreement
import app.graphql2.CartDeliveryAgreementQuery.Data
import app.graphql2.CartDeliveryAgreementQuery.DeliveryOptionsData

object DeliveryAgreementAdapter : Adapter<Data> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("cartDeliveryAgreement")

    DeliveryOptionsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.cartDeliveryAgreement)

    writer.name("deliveryOptionsData")

    ItemTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.deliveryOptionsData)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _cartDeliveryAgreement: CartDeliveryAgreement? = null
    var _deliveryOptionsData: DeliveryOptionsData? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cartDeliveryAgreement = DeliveryOptionsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _deliveryOptionsData = ItemTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // deliveryOptionsData is required, so a response without that key leaves the variable null and
    // !! throws a NullPointerException. cartDeliveryAgreement may stay null.
    return Data(
      cartDeliveryAgreement = _cartDeliveryAgreement,
      deliveryOptionsData = _deliveryOptionsData!!
    )
  }

  val RESPONSE_NAMES = listOf("cartDeliveryAgreement", "deliveryOptionsData")
}

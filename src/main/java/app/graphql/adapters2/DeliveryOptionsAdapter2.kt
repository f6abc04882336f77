/*
 * Converts the cart delivery agreement object of CartDeliveryAgreementQuery between JSON and its
 * Kotlin model, field by field. fromJson starts with the reader already inside the object, and
 * toJson writes only name/value pairs, so a wrapping ObjectAdapter supplies the braces. Nested
 * objects go through the aliased PreferredDeliveryOptionAdapter and CartAdapter, each wrapped in
 * ObjectAdapter here.
 */
package app.graphql.adapters2

import app.graphql.adapters2.ItemListAdapter as CartAdapter
import app.graphql.adapters2.TypedContentAdapter as PreferredDeliveryOptionAdapter

import app.graphql2.CartDeliveryAgreementQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DeliveryOptionsAdapter2 : Adapter<CartDeliveryAgreementQuery.CartDeliveryAgreement> {
  /**
   * selectName returns a position in this list, and the when branches in fromJson match by that
   * number, so inserting or reordering a name shifts every branch after it.
   */
  val RESPONSE_NAMES = listOf(
    "title",
    "nonSmartDeliveryOptionText",
    "smartDeliveryOptionText",
    "preferredDeliveryOption",
    "cart"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      value: CartDeliveryAgreementQuery.CartDeliveryAgreement) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("nonSmartDeliveryOptionText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nonSmartDeliveryOptionText)
    writer.name("smartDeliveryOptionText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.smartDeliveryOptionText)
    writer.name("preferredDeliveryOption")
    // Built with buffered = true, matching the read side; nullable() writes JSON null when there
    // is no preferred delivery option.
    ObjectAdapter(PreferredDeliveryOptionAdapter, true).nullable().toJson(writer, customScalarAdapters, value.preferredDeliveryOption)
    writer.name("cart")
    CartAdapter.obj().toJson(writer, customScalarAdapters, value.cart)
  }

  /**
   * Fields may arrive in any order, and each match overwrites its local, so a repeated name keeps
   * its last value. For {"title":"T","cart":{...}} the three optional fields stay null and the
   * result carries only title and cart.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  CartDeliveryAgreementQuery.CartDeliveryAgreement {
    var title: String? = null
    var nonSmartDeliveryOptionText: String? = null
    var smartDeliveryOptionText: String? = null
    var preferredDeliveryOption: CartDeliveryAgreementQuery.PreferredDeliveryOption? = null
    var cart: CartDeliveryAgreementQuery.Cart? = null

    // The loop ends as soon as selectName returns anything outside 0..4, which is how the end of
    // the object is reached.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nonSmartDeliveryOptionText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> smartDeliveryOptionText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> preferredDeliveryOption = ObjectAdapter(PreferredDeliveryOptionAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        4 -> cart = ObjectAdapter(CartAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // title and cart are required: if either key never appeared, its !! throws
    // NullPointerException instead of building a partial object.
    return CartDeliveryAgreementQuery.CartDeliveryAgreement(
      title = title!!,
      nonSmartDeliveryOptionText = nonSmartDeliveryOptionText,
      smartDeliveryOptionText = smartDeliveryOptionText,
      preferredDeliveryOption = preferredDeliveryOption,
      cart = cart!!
    )
  }
}

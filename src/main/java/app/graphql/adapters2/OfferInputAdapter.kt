/*
 * Reads and writes the result of an offer form validation query. Each of the eight form fields
 * (type, categoryId, priceCents, quantity, deliveryOptions, locationId, email, phoneNumber) is a
 * nested object with its own adapter. toJson writes the eight keys in the order of RESPONSE_NAMES,
 * each wrapped by obj so the nested adapter writes its own object. fromJson walks the response
 * keys and dispatches on their index in RESPONSE_NAMES. It builds ValidateOfferForm only after the
 * loop ends.
 */
package app.graphql.adapters2

import app.graphql.adapters2.ErrorMessageFieldAdapter as ErrorMessageAdapter7

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.ValidateDraraRixQuery.ValidateOfferForm
import app.graphql2.ValidateDraraRixQuery.CategoryId
import app.graphql2.ValidateDraraRixQuery.DeliveryOptions
import app.graphql2.ValidateDraraRixQuery.Email
import app.graphql2.ValidateDraraRixQuery.LocationId
import app.graphql2.ValidateDraraRixQuery.PhoneNumber
import app.graphql2.ValidateDraraRixQuery.PriceCents
import app.graphql2.ValidateDraraRixQuery.Quantity
import app.graphql2.ValidateDraraRixQuery.Type

object OfferInputAdapter : Adapter<ValidateOfferForm> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateOfferForm) {
    writer.name("type")
    ErrorInfoAdapter.obj().toJson(writer, customScalarAdapters, value.type)

    writer.name("categoryId")
    ErrorMessageAdapter3.obj().toJson(writer, customScalarAdapters, value.categoryId)

    writer.name("priceCents")
    // ErrorMessageAdapter7 is the import alias for ErrorMessageFieldAdapter, declared at the top
    // of this file.
    ErrorMessageAdapter7.obj().toJson(writer, customScalarAdapters, value.priceCents)

    writer.name("quantity")
    ErrorMessageAdapter9.obj().toJson(writer, customScalarAdapters, value.quantity)

    writer.name("deliveryOptions")
    ErrorListAdapter.obj().toJson(writer, customScalarAdapters, value.deliveryOptions)

    writer.name("locationId")
    LocationIdErrorAdapter.obj().toJson(writer, customScalarAdapters, value.locationId)

    writer.name("email")
    ErrorResultAdapter3.obj().toJson(writer, customScalarAdapters, value.email)

    writer.name("phoneNumber")
    ErrorMessageAdapter8.obj().toJson(writer, customScalarAdapters, value.phoneNumber)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateOfferForm {
    var _type: Type? = null
    var _categoryId: CategoryId? = null
    var _priceCents: PriceCents? = null
    var _quantity: Quantity? = null
    var _deliveryOptions: DeliveryOptions? = null
    var _locationId: LocationId? = null
    var _email: Email? = null
    var _phoneNumber: PhoneNumber? = null

    while (true) {
      // selectName gives the position of the current key in RESPONSE_NAMES, so index 2 means
      // priceCents. Keys can arrive in any order, and any result without a branch breaks out of
      // the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _type = ErrorInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> _categoryId = ErrorMessageAdapter3.obj().fromJson(reader, customScalarAdapters)
        2 -> _priceCents = ErrorMessageAdapter7.obj().fromJson(reader, customScalarAdapters)
        3 -> _quantity = ErrorMessageAdapter9.obj().fromJson(reader, customScalarAdapters)
        4 -> _deliveryOptions = ErrorListAdapter.obj().fromJson(reader, customScalarAdapters)
        5 -> _locationId = LocationIdErrorAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> _email = ErrorResultAdapter3.obj().fromJson(reader, customScalarAdapters)
        7 -> _phoneNumber = ErrorMessageAdapter8.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All eight fields are required. If a key was missing from the object, its variable is still
    // null and its !! throws a NullPointerException, so no partly filled form is returned.
    return ValidateOfferForm(
      type = _type!!,
      categoryId = _categoryId!!,
      priceCents = _priceCents!!,
      quantity = _quantity!!,
      deliveryOptions = _deliveryOptions!!,
      locationId = _locationId!!,
      email = _email!!,
      phoneNumber = _phoneNumber!!
    )
  }

  /**
   * Each entry's position is the index matched in fromJson. Reordering this list without
   * renumbering the branches would send values to the wrong adapter.
   */
  val RESPONSE_NAMES = listOf("type", "categoryId", "priceCents", "quantity", "deliveryOptions", "locationId", "email", "phoneNumber")
}

/*
 * Converts the form-metadata object of DraraRixQuery, which has four required fields: an OfferType
 * enum, a string title, a Boolean and a nested contact-info object. The enum travels as its raw
 * string. In both directions, the contact object goes through ProductTypenameAdapter in its
 * buffered obj(true) form.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

internal object OfferDefaultsAdapter : Adapter<DraraRixQuery.OfferFormMetadata> {
  val RESPONSE_NAMES = listOf("offerTypeDefault", "locationFieldTitle", "isUserB2c", "contactInfo")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraraRixQuery.OfferFormMetadata) {
    writer.name("offerTypeDefault")
    // The enum is written as its raw string value, the same form that fromJson parses back with
    // OfferType.fromRawValue.
    writer.value(value.offerTypeDefault.rawValue)
    writer.name("locationFieldTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationFieldTitle)
    writer.name("isUserB2c")
    // also writes the name of the following field
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserB2c); writer.name("contactInfo")
    // obj(true) selects the buffered form of the object wrapper, which reads the whole nested
    // object before handing it to ProductTypenameAdapter.
    ProductTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.contactInfo)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraraRixQuery.OfferFormMetadata {
    var _offerTypeDefault: OfferType? = null
    var _locationFieldTitle: String? = null
    var _isUserB2c: Boolean? = null
    var _contactInfo: DraraRixQuery.ContactInfo? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The value is read as a plain string and converted by OfferType.fromRawValue. A JSON null
        // here fails at the !! before any conversion happens.
        0 -> _offerTypeDefault = OfferType.fromRawValue(reader.nextString()!!)
        1 -> _locationFieldTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _isUserB2c = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> _contactInfo = ProductTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required, so a missing one throws at its !!.
    return DraraRixQuery.OfferFormMetadata(
        offerTypeDefault = _offerTypeDefault!!,
        locationFieldTitle = _locationFieldTitle!!,
        isUserB2c = _isUserB2c!!,
      contactInfo = _contactInfo!!
    )
  }
}

/*
 * Converts one form-of-sale entry of an offer query between its model and JSON. Scalar fields go
 * through the string adapters, and type is an enum written as its raw string. Nested parts use
 * their own adapters, wrapped with obj for objects, list for the descriptionV2 array and nullable
 * for badge, quantityMetadata and negotiationsMetadata. fromJson gathers the nine keys in any
 * order, then checks the required ones when it builds FormsOfSale.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import app.graphql2.DraraRixQuery.Badge
import app.graphql2.DraraRixQuery.FormsOfSale
import app.graphql2.DraraRixQuery.NegotiationsMetadata
import app.graphql2.DraraRixQuery.PolymorphicOption
import app.graphql2.DraraRixQuery.PriceMetadata
import app.graphql2.DraraRixQuery.QuantityMetadata

object OfferMetadataAdapter : Adapter<FormsOfSale> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormsOfSale) {
    writer.name("type")
    // type is an OfferType enum, so it is written as its raw string value and read back with
    // OfferType.fromRawValue in fromJson.
    writer.value(value.type.rawValue)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("iconUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)

    writer.name("descriptionV2")
    // descriptionV2 is a JSON array whose elements PolymorphicOptionAdapter reads and writes as
    // buffered objects. An empty array gives an empty list.
    PolymorphicOptionAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.descriptionV2)

    writer.name("notSupportedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.notSupportedDescription)

    writer.name("badge")
    TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.badge)

    writer.name("priceMetadata")
    PriceHintAdapter.obj().toJson(writer, customScalarAdapters, value.priceMetadata)

    writer.name("quantityMetadata")
    QuantityLimitsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.quantityMetadata)

    writer.name("negotiationsMetadata")
    AvailabilityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.negotiationsMetadata)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormsOfSale {
    var _type: OfferType? = null
    var _title: String? = null
    var _iconUrl: String? = null
    var _descriptionV2: List<PolymorphicOption>? = null
    var _notSupportedDescription: String? = null
    var _badge: Badge? = null
    var _priceMetadata: PriceMetadata? = null
    var _quantityMetadata: QuantityMetadata? = null
    var _negotiationsMetadata: NegotiationsMetadata? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nextString reads the raw value, and the !! throws if the JSON holds null for type
        // instead of a string.
        0 -> _type = OfferType.fromRawValue(reader.nextString()!!)
        1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _descriptionV2 = PolymorphicOptionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        4 -> _notSupportedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _badge = TypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        6 -> _priceMetadata = PriceHintAdapter.obj().fromJson(reader, customScalarAdapters)
        7 -> _quantityMetadata = QuantityLimitsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> _negotiationsMetadata = AvailabilityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // type, title, descriptionV2, notSupportedDescription and priceMetadata are required and throw
    // here if absent. iconUrl, badge, quantityMetadata and negotiationsMetadata may be missing or
    // JSON null and then stay null.
    return FormsOfSale(
      type = _type!!,
      title = _title!!,
      iconUrl = _iconUrl,
      descriptionV2 = _descriptionV2!!,
      notSupportedDescription = _notSupportedDescription!!,
      badge = _badge,
      priceMetadata = _priceMetadata!!,
      quantityMetadata = _quantityMetadata,
      negotiationsMetadata = _negotiationsMetadata
    )
  }

  /**
   * Positions in this list are the branch numbers in fromJson, running from type at 0 to
   * negotiationsMetadata at 8.
   */
  val RESPONSE_NAMES = listOf("type", "title", "iconUrl", "descriptionV2", "notSupportedDescription", "badge", "priceMetadata", "quantityMetadata", "negotiationsMetadata")
}

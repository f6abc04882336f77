/*
 * Converts the whole data payload of DraraRixQuery between JSON and Kotlin by giving each of its
 * five top-level fields to its own adapter. fromJson gathers the fields in one pass, in whatever
 * order they arrive, and checks the required ones only when building Data. toJson writes all five
 * keys in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.DraraRixQuery

/**
 * Reads and writes DraraRixQuery.Data. formsOfSaleData, offerFormMetadata and
 * offerFormDeliveryOptions are required, while priceSuggestion and locationSuggestions may be
 * null.
 */
object OfferFormDataAdapter : Adapter<DraraRixQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf(
    "formsOfSaleData",
    "priceSuggestion",
    "offerFormMetadata",
    "locationSuggestions",
    "offerFormDeliveryOptions"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DraraRixQuery.Data {
    var _formsOfSaleData: DraraRixQuery.FormsOfSaleData? = null
    var _priceSuggestion: DraraRixQuery.PriceSuggestion? = null
    var _offerFormMetadata: DraraRixQuery.OfferFormMetadata? = null
    var _locationSuggestions: List<DraraRixQuery.LocationSuggestion>? = null
    var _offerFormDeliveryOptions: DraraRixQuery.OfferFormDeliveryOptions? = null
    while(true) {
      // The numbers 0 to 4 are positions in RESPONSE_NAMES, so adding or reordering a name there
      // needs the same change in these branches.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _formsOfSaleData = HiddenFormsAdapter2.obj().fromJson(reader, customScalarAdapters)
        1 -> _priceSuggestion = SuggestedItemsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> _offerFormMetadata = OfferDefaultsAdapter.obj().fromJson(reader, customScalarAdapters)
        // nullable() wraps list(), so the whole array may be null. Each element is still read
        // through obj() with no null case of its own.
        3 -> _locationSuggestions = OfferLocationAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> _offerFormDeliveryOptions = DeliveryOptionsAdapter3.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Required fields that never appeared fail here with NullPointerException from !!, while
    // nullable ones stay null. For example, a response with only formsOfSaleData and
    // offerFormMetadata fails on offerFormDeliveryOptions.
    return DraraRixQuery.Data(
      formsOfSaleData = _formsOfSaleData!!,
      priceSuggestion = _priceSuggestion,
      offerFormMetadata = _offerFormMetadata!!,
      locationSuggestions = _locationSuggestions,
      offerFormDeliveryOptions = _offerFormDeliveryOptions!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DraraRixQuery.Data,
  ) {
    writer.name("formsOfSaleData")
    HiddenFormsAdapter2.obj().toJson(writer, customScalarAdapters,
        value.formsOfSaleData)
    // nullable() writes a JSON null when priceSuggestion is null, so the key is present either
    // way.
    writer.name("priceSuggestion")
    SuggestedItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.priceSuggestion)
    writer.name("offerFormMetadata")
    OfferDefaultsAdapter.obj().toJson(writer, customScalarAdapters,
        value.offerFormMetadata)
    writer.name("locationSuggestions")
    OfferLocationAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.locationSuggestions)
    writer.name("offerFormDeliveryOptions")
    DeliveryOptionsAdapter3.obj().toJson(writer, customScalarAdapters,
        value.offerFormDeliveryOptions)
  }
}

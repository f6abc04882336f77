/*
 * Converts the whole data payload of FormLabelsQuery, handing each of its five top-level fields to
 * its own adapter. toJson writes them in a fixed order, and fromJson fills five locals in whatever
 * order the keys arrive before it builds FormLabelsQuery.Data. The import aliases let three nested
 * adapters be named after the field they serve.
 */
package app.graphql.adapters2

import app.graphql.adapters2.DeliveryOptionsAdapter as DeliveryOptionsDataAdapter
import app.graphql.adapters2.OfferDraftAdapter as OfferFormMetadataAdapter
import app.graphql.adapters2.FormLabelsFormsOfSaleAdapter as FormsOfSaleDataAdapter

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object OfferDataAdapter : Adapter<FormLabelsQuery.Data> {
    /**
     * Indices 0 to 4 here must line up with the when branches in fromJson; inserting a name shifts
     * every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "offerFormMetadata",
        "conditionsMetadata",
        "deliveryOptionsData",
        "formsOfSaleData",
        "locationSuggestions"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormLabelsQuery.Data) {
    writer.name("offerFormMetadata")
    OfferFormMetadataAdapter.obj().toJson(writer, customScalarAdapters, value.offerFormMetadata)
    writer.name("conditionsMetadata")
    // conditionsMetadata uses no nullable wrapper, so the list itself and each of its elements are
    // treated as non-null objects.
    ConditionDescriptionTitleAdapter.obj().list().toJson(writer, customScalarAdapters, value.conditionsMetadata)
    writer.name("deliveryOptionsData")
    DeliveryOptionsDataAdapter.obj().toJson(writer, customScalarAdapters, value.deliveryOptionsData)
    writer.name("formsOfSaleData")
    FormsOfSaleDataAdapter.obj().toJson(writer, customScalarAdapters, value.formsOfSaleData)
    writer.name("locationSuggestions")
    // The adapter chain reads inside out: each element is an object or null, and they are gathered
    // in a list that may itself be null.
    LocationInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.locationSuggestions)
}

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.Data {
var offerFormMetadata: FormLabelsQuery.OfferFormMetadata? = null
    var conditionsMetadata: List<FormLabelsQuery.ConditionsMetadatum>? = null
    var deliveryOptionsData: FormLabelsQuery.DeliveryOptionsData? = null
    var formsOfSaleData: FormLabelsQuery.FormsOfSaleData? = null
    var locationSuggestions: List<FormLabelsQuery.LocationSuggestion?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> offerFormMetadata = OfferFormMetadataAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> conditionsMetadata = ConditionDescriptionTitleAdapter.obj().list().fromJson(reader, customScalarAdapters)
        2 -> deliveryOptionsData = DeliveryOptionsDataAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> formsOfSaleData = FormsOfSaleDataAdapter.obj().fromJson(reader, customScalarAdapters)
        // For "locationSuggestions": [null, {...}] this yields a two-element list whose first
        // entry is null; for an explicit null value the local stays null.
        4 -> locationSuggestions = LocationInfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key for any of the first four fields is missing, its !! throws NullPointerException,
    // while a missing locationSuggestions is passed on as null.
    return FormLabelsQuery.Data(
        offerFormMetadata = offerFormMetadata!!,
        conditionsMetadata = conditionsMetadata!!,
        deliveryOptionsData = deliveryOptionsData!!,
        formsOfSaleData = formsOfSaleData!!,
        locationSuggestions = locationSuggestions
      )
  }
}

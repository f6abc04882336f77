/*
 * Converts a ListingCategory between its JSON response object and Kotlin. fromJson stores each
 * field in a nullable local as the reader names it, then builds the data class, using !! to
 * enforce the required fields. toJson writes the same ten fields in RESPONSE_NAMES order. Nested
 * values are handed off: condition groups go through OfferConditionsV2Adapter, the parent through
 * IdNameAdapter and offer types through OfferTypeAdapter.
 */
package app.graphql.adapters3

import app.graphql.adapters.OfferTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object ListingCategoryAdapter : Adapter<ListingCategory> {
  override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
  ): ListingCategory {
    // Each local starts null so a field the response never names stays distinguishable from one
    // that was read. Required ones then fail at construction.
    var iconUrl: kotlin.String? = null
    var id: kotlin.Any? = null
    var isLeaf: kotlin.Boolean? = null
    var name: kotlin.String? = null
    var offerConditionsV2: kotlin.collections.List<ListingCategory.OfferConditionsV2>? = null
    var offerCount: kotlin.Int? = null
    var offerTypes: kotlin.collections.List<OfferType>? = null
    var parent: ListingCategory.CategoryParent2? = null
    var treeLevel: kotlin.Int? = null
    var canShowSmartDeliveryFilter: kotlin.Boolean? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES, so inserting or reordering a name there
      // shifts every later index, and both must change together.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> isLeaf = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element into a map-backed reader. That buffering is what lets
        // OfferConditionsV2Adapter call rewind and read the same object a second time.
        4 -> offerConditionsV2 = OfferConditionsV2Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
        5 -> offerCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> offerTypes = OfferTypeAdapter.list().fromJson(reader, customScalarAdapters)
        // parent may be JSON null, and nullable() turns that into a null value instead of calling
        // IdNameAdapter.
        7 -> parent = IdNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> treeLevel = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> canShowSmartDeliveryFilter = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // iconUrl, offerCount and parent pass through as read, so absent and null both become null.
    // Every other field throws here if missing.
    return ListingCategory(
      iconUrl = iconUrl,
      id = id!!,
      isLeaf = isLeaf!!,
      name = name!!,
      offerConditionsV2 = offerConditionsV2!!,
      offerCount = offerCount,
      offerTypes = offerTypes!!,
      parent = parent,
      treeLevel = treeLevel!!,
      canShowSmartDeliveryFilter = canShowSmartDeliveryFilter!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ListingCategory,
  ) {
    // Each value is written right after its name, in RESPONSE_NAMES order. No braces are emitted,
    // so the enclosing object must already be open.
    writer.name("iconUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("isLeaf")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLeaf)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("offerConditionsV2")
    OfferConditionsV2Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.offerConditionsV2)
    writer.name("offerCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.offerCount)
    writer.name("offerTypes")
    OfferTypeAdapter.list().toJson(writer, customScalarAdapters, value.offerTypes)
    writer.name("parent")
    IdNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.parent)
    writer.name("treeLevel")
    IntAdapter.toJson(writer, customScalarAdapters, value.treeLevel)
    writer.name("canShowSmartDeliveryFilter")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canShowSmartDeliveryFilter)
  }

  val RESPONSE_NAMES: List<String> = listOf("iconUrl", "id", "isLeaf",
      "name", "offerConditionsV2", "offerCount", "offerTypes", "parent",
      "treeLevel", "canShowSmartDeliveryFilter")
}

/*
 * Converts a category object of the offer-data response between JSON and Category. fromJson fills
 * one nullable local per field as names are matched, then builds Category and requires every field
 * except iconUrl. toJson writes the same six fields in list order but never opens or closes the
 * object, so the caller must frame it.
 */
package app.graphql.adapters2

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import app.graphql.adapters.OfferTypeAdapter
import app.graphql2.OfferDataQuery.Category
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object CategoryAdapter4 : Adapter<Category> {
  /**
   * Each position is the index that selectName returns and that the when branches in fromJson
   * match, so reordering or inserting a name shifts every branch after it.
   */
  val RESPONSE_NAMES = listOf("id", "name", "iconUrl", "supportedFormsOfSale", "supportedOfferFormType", "breadcrumbs")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category) {
    writer.name("id")
    // id is typed Any, so AnyAdapter writes whatever value it holds, such as a string, number,
    // list or map, with no fixed scalar type.
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("iconUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    writer.name("supportedFormsOfSale")
    OfferTypeAdapter.list().toJson(writer, customScalarAdapters, value.supportedFormsOfSale)
    writer.name("supportedOfferFormType")
    StringAdapter.toJson(writer, customScalarAdapters, value.supportedOfferFormType)
    writer.name("breadcrumbs")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.breadcrumbs)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category {
    var id: Any? = null
    var name: String? = null
    var iconUrl: String? = null
    var supportedFormsOfSale: List<OfferType>? = null
    var supportedOfferFormType: String? = null
    var breadcrumbs: List<String>? = null

    while (true) {
      // If a name appears twice, the later value overwrites the local. Any result outside 0 to 5
      // ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> supportedFormsOfSale = OfferTypeAdapter.list().fromJson(reader, customScalarAdapters)
        4 -> supportedOfferFormType = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> breadcrumbs = StringAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! throws a NullPointerException when its field never appeared. For example, an object
    // without breadcrumbs fails here instead of yielding a partial Category. Only iconUrl may stay
    // null.
    return Category(
      id = id!!,
      name = name!!,
      iconUrl = iconUrl,
      supportedFormsOfSale = supportedFormsOfSale!!,
      supportedOfferFormType = supportedOfferFormType!!,
      breadcrumbs = breadcrumbs!!
    )
  }
}

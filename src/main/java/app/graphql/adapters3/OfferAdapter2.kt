/*
 * Reads and writes the offer model MyOffer as GraphQL JSON. fromJson walks the object one selected
 * field at a time and routes each index to a scalar adapter, to OfferType or to a nested adapter
 * wrapped in ObjectAdapter. It then builds MyOffer, which requires every field except details.
 * toJson writes the same eleven fields in the order of RESPONSE_NAMES, and opens and closes the
 * objects for mainPhoto, prices and statistics itself.
 */
package app.graphql.adapters3

import app.graphql.adapters3.MyOffer.OfferBadge
import app.graphql.adapters3.MyOffer.Detail as OfferDetail

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

public object OfferAdapter2 : Adapter<MyOffer> {
  /**
   * The branches in fromJson rely on these positions, for example mainPhoto at index 6 and details
   * at index 10. Inserting a name here shifts every later branch.
   */
  public val RESPONSE_NAMES: List<String> = listOf("offerId", "title", "slug", "type", "smart", "priceNegotiable", "mainPhoto", "prices", "offerBadges", "statistics", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyOffer {
    // The first name is selected before the loop and each later one at the end of a pass. Any
    // index outside 0 to 10 ends the loop.
    var selectedFieldName = reader.selectName(RESPONSE_NAMES)
    var offerId: Any? = null
    var title: String? = null
    var slug: String? = null
    var type: OfferType? = null
    var smart: Boolean? = null
    var priceNegotiable: Boolean? = null
    var mainPhoto: MyOffer.MainPhoto? = null
    var prices: MyOffer.Prices? = null
    var offerBadges: List<OfferBadge>? = null
    var statistics: MyOffer.Statistics? = null
    var details: List<OfferDetail>? = null
    loop@ while (true) {
      when (selectedFieldName) {
        0 ->
          offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 ->
          title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 ->
          slug = StringAdapter.fromJson(reader, customScalarAdapters)
        3 ->
          {
            // nextString()!! throws if type is JSON null. Otherwise the raw string is mapped
            // through OfferType.fromRawValue.
            val rawValue = reader.nextString()!!
            type = OfferType.fromRawValue(rawValue)
          }
        4 ->
          smart = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 ->
          priceNegotiable = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> {
          // The false flag reads mainPhoto straight from the reader without buffering it.
          mainPhoto = ObjectAdapter(ThumbnailAdapter2, false).fromJson(reader, customScalarAdapters)
        }
        7 -> {
          prices = ObjectAdapter(PriceInfoAdapter, false).fromJson(reader, customScalarAdapters)
        }
        8 -> {
          // true buffers each badge, which lets an adapter that calls rewind read the same element
          // twice.
          offerBadges = ObjectAdapter(OfferFragmentAdapter, true).list().fromJson(reader, customScalarAdapters)
        }
        9 -> {
          statistics = ObjectAdapter(StatsAdapter, false).fromJson(reader, customScalarAdapters)
        }
        10 -> {
          // details is the only optional field. A JSON null gives null, and an absent field also
          // stays null because it isn't forced below.
          details = ObjectAdapter(DetailAdapter, true).list().nullable().fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
      selectedFieldName = reader.selectName(RESPONSE_NAMES)
    }
    // Every field except details is forced with !!, so a missing or null value throws
    // NullPointerException instead of building a partial offer.
    return MyOffer(offerId = offerId!!, title = title!!, slug = slug!!, type = type!!, smart = smart!!, priceNegotiable = priceNegotiable!!, mainPhoto = mainPhoto!!, prices = prices!!, offerBadges = offerBadges!!, statistics = statistics!!, details = details)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyOffer) {
    writer.name("offerId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("type")
    // The enum is written as its raw string, the value that fromRawValue maps back on read.
    writer.value(value.type.rawValue)
    writer.name("smart")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.smart)
    writer.name("priceNegotiable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.priceNegotiable)
    writer.name("mainPhoto")
    // On read ObjectAdapter handles the nested object. Here the braces are written directly around
    // the fields that ThumbnailAdapter2 emits.
    writer.beginObject()
    ThumbnailAdapter2.toJson(writer, customScalarAdapters, value.mainPhoto)
    writer.endObject()
    writer.name("prices")
    writer.beginObject()
    PriceInfoAdapter.toJson(writer, customScalarAdapters, value.prices)
    writer.endObject()
    writer.name("offerBadges")
    // The list wrapper is the same one used on read, so each badge goes through buffered
    // OfferFragmentAdapter handling.
    ObjectAdapter(OfferFragmentAdapter, true).list().toJson(writer, customScalarAdapters, value.offerBadges)
    writer.name("statistics")
    writer.beginObject()
    StatsAdapter.toJson(writer, customScalarAdapters, value.statistics)
    writer.endObject()
    writer.name("details")
    // A null details value is written as JSON null by the nullable wrapper.
    ObjectAdapter(DetailAdapter, true).list().nullable().toJson(writer, customScalarAdapters, value.details)
  }
}

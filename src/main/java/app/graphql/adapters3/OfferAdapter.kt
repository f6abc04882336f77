/*
 * Converts an offer listing entry between JSON and ListingItem, reading scalars directly and
 * passing nested objects to ThumbnailAdapter, PriceAdapter2, AdvertSourceAdapter and
 * ContentRestrictionsAdapter. readOffer gathers the ten fields into nullable locals and builds the
 * item once the object's fields are exhausted. writeOffer emits them in FIELD_NAMES order. Both
 * work inside an object the caller has already opened.
 */
package app.graphql.adapters3

import app.graphql.adapters.ContentRestrictionsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import pl.ixdavia.android.lokalnie.data.networking.model.type.ActivePromotion
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions

object OfferAdapter : Adapter<ListingItem> {
  /**
   * The index selectName returns is a position in this list and picks the matching branch in
   * readOffer, so the list and the branches must change together.
   */
  val FIELD_NAMES = listOf("offerId", "slug", "mainPhoto", "activePromotion", "title", "followed", "prices", "smart", "advertMetadata", "contentRestrictions")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItem {
    return readOffer(reader, customScalarAdapters)
  }

  fun readOffer(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItem {
    var offerId: Any? = null
    var slug: String? = null
    var mainPhoto: ListingItem.MainPhoto? = null
    var activePromotion: ActivePromotion? = null
    var title: String? = null
    var followed: Boolean? = null
    var prices: ListingItem.Prices? = null
    var smart: Boolean? = null
    var advertMetadata: ListingItem.AdvertMetadata? = null
    var contentRestrictions: ContentRestrictions? = null

    // The first eight fields are required: if any is missing or came as null, its !! in the else
    // branch throws a NullPointerException. advertMetadata and contentRestrictions may be absent
    // and then stay null.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        // ObjectAdapter opens and closes the nested JSON object around ThumbnailAdapter, which
        // reads only the fields inside it.
        2 -> mainPhoto  = ObjectAdapter(ThumbnailAdapter, false).fromJson(reader, customScalarAdapters)
        // activePromotion is read as a raw string and passed to ActivePromotion.safeValueOf. A
        // JSON null here throws on the !! before any conversion happens.
        3 -> activePromotion  = ActivePromotion.safeValueOf(reader.nextString()!!)
        4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> followed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> prices  = ObjectAdapter(PriceAdapter2, false).fromJson(reader, customScalarAdapters)
        7 -> smart = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns an explicit JSON null into a null advertMetadata instead of entering
        // the object.
        8 -> advertMetadata  = ObjectAdapter(AdvertSourceAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        9 -> contentRestrictions  = ContentRestrictionsAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> return ListingItem(
          offerId!!, slug!!, mainPhoto!!, activePromotion!!, title!!, followed!!, prices!!, smart!!,
          advertMetadata,
          contentRestrictions)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItem) {
    writeOffer(writer, customScalarAdapters, value)
  }

  fun writeOffer(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItem) {
    writer.name("offerId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("mainPhoto")
    ObjectAdapter(ThumbnailAdapter, false).toJson(writer, customScalarAdapters, value.mainPhoto)
    writer.name("activePromotion")
    // Writes the enum's rawValue string, the same form readOffer passes to safeValueOf.
    writer.value(value.activePromotion.rawValue)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("followed")
    // writes the value, then the name of the next field
    BooleanAdapter.toJson(writer, customScalarAdapters, value.followed); writer.name("prices")
    ObjectAdapter(PriceAdapter2, false).toJson(writer, customScalarAdapters, value.prices)
    writer.name("smart")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.smart); writer.name("advertMetadata")
    // Through nullable(), a null advertMetadata is written as JSON null and never reaches
    // AdvertSourceAdapter.
    ObjectAdapter(AdvertSourceAdapter, false).nullable().toJson(writer, customScalarAdapters, value.advertMetadata)

    writer.name("contentRestrictions")
    val adapter = ContentRestrictionsAdapter.nullable()
    adapter.toJson(writer, customScalarAdapters, value.contentRestrictions)
  }
}

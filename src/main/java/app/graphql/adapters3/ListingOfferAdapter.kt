/*
 * Builds ListingItemV2.OnListingItem from one JSON object read in two passes: the first collects
 * __typename, location and offerType, the second rewinds and hands the whole object to
 * OfferAdapter for listingItem. toJson writes the three named fields and then lets OfferAdapter
 * add its own fields to the same object. Because of the rewind, the reader given to fromJson has
 * to be buffered.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object ListingOfferAdapter : Adapter<ListingItemV2.OnListingItem> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "location", "offerType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemV2.OnListingItem {
    var __typename: String? = null
    var location: ListingItemV2.Location1? = null
    var offerType: ListingItemV2.OfferType2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Neither location nor offerType is wrapped in nullable(), and both are checked with !!
        // below, so both must be present as objects.
        1 -> location = ResolutionFragmentAdapterA.obj(true).fromJson(reader, customScalarAdapters)
        2 -> offerType = VerificationFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The reader goes back to the start of the object so OfferAdapter sees every field, including
    // those the first pass already consumed.
    reader.rewind()
    val listingItem = OfferAdapter.fromJson(reader, customScalarAdapters)
    return ListingItemV2.OnListingItem(
      typename = __typename!!,
      location = location!!,
      offerType = offerType!!,
      listingItem = listingItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemV2.OnListingItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("location")
    ResolutionFragmentAdapterA.obj(true).toJson(writer, customScalarAdapters, value.location)

    writer.name("offerType")
    VerificationFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.offerType)

    // Writes into the object that is already open, so OfferAdapter's fields follow offerType
    // without a name of their own.
    OfferAdapter.toJson(writer, customScalarAdapters, value.listingItem)
  }
}

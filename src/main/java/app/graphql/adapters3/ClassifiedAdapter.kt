/*
 * Builds a FollowingItem.Node by reading one JSON object twice. A first pass takes __typename,
 * isActive, location and offerType. The reader is then rewound so that OfferAdapter.readOffer can
 * read the same object into listingItem. toJson mirrors this: it writes the four fields, then lets
 * OfferAdapter.writeOffer add its own fields to the same open object. Because of the rewind, the
 * reader must be buffered, which EdgeAdapter arranges by calling this adapter through obj(true).
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ClassifiedAdapter : Adapter<FollowingItem.Node> {
    val FIELD_NAMES = listOf("__typename", "isActive", "location", "offerType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowingItem.Node {
        var typename: String? = null
        var isActive: Boolean? = null
        var location: FollowingItem.Location2? = null
        var offerType: FollowingItem.OfferTypeRef? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested location object and opens and closes it around
                // OfferItemAdapter, which rewinds inside that buffered object.
                2 -> location = OfferItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
                3 -> offerType = PartnerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.rewind()
        val listingItem = OfferAdapter.readOffer(reader, customScalarAdapters)

        // typename, location and offerType must all have been read, or the !! throws; isActive may
        // stay null.
        return FollowingItem.Node(
            __typename = typename!!,
            isActive = isActive,
            location = location!!,
            offerType = offerType!!,
            listingItem = listingItem
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowingItem.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("isActive")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        writer.name("location")
        OfferItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.location)
        writer.name("offerType")
        PartnerAdapter.obj(true).toJson(writer, customScalarAdapters, value.offerType)
        OfferAdapter.writeOffer(writer, customScalarAdapters, value.listingItem)
    }
}

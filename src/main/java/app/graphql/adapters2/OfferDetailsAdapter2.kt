package app.graphql.adapters2

import app.graphql.adapters.ContentRestrictionsAdapter
import app.graphql2.OfferDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions

/**
 * Every field except contentRestrictions is required. One missing key makes a !! in the else
 * branch throw, so no partial OfferItem is built.
 */
object OfferDetailsAdapter2 : Adapter<OfferDetailsQuery.OfferItem> {

    private val FIELD_NAMES =
        listOf("title", "offerId", "followed", "photos", "mainPhoto", "contentRestrictions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferDetailsQuery.OfferItem {
        var title: String? = null
        var offerId: Any? = null
        var followed: Boolean? = null
        // The list itself must be present, but its entries are nullable and may hold null photos.
        var photos: List<OfferDetailsQuery.Photo?>? = null
        var mainPhoto: OfferDetailsQuery.MainPhoto? = null
        var contentRestrictions: ContentRestrictions? = null

        // Keys may arrive in any order; a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> offerId = Adapters.idAdapter.fromJson(reader, customScalarAdapters)
                2 -> followed = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                // false hands each photo to ImageRefAdapter straight from the reader, without
                // buffering it first.
                3 -> photos = Adapters.list(Adapters.obj(ImageRefAdapter, false)).fromJson(reader, customScalarAdapters)
                4 -> mainPhoto = Adapters.obj(ImageAdapter3, false).fromJson(reader, customScalarAdapters)
                5 -> contentRestrictions = Adapters.nullable(ContentRestrictionsAdapter).fromJson(reader, customScalarAdapters)
                else -> return OfferDetailsQuery.OfferItem(
                    title = title!!,
                    offerId = offerId!!,
                    followed = followed!!,
                    photos = photos!!,
                    mainPhoto = mainPhoto!!,
                    contentRestrictions = contentRestrictions
                )
            }
        }
    }

    /**
     * Writes all six keys in FIELD_NAMES order. contentRestrictions is written as null rather than
     * skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferDetailsQuery.OfferItem) {
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("offerId")
        Adapters.idAdapter.toJson(writer, customScalarAdapters, value.offerId)

        writer.name("followed")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.followed)

        writer.name("photos")
        Adapters.list(Adapters.obj(ImageRefAdapter, false)).toJson(writer, customScalarAdapters, value.photos)

        writer.name("mainPhoto")
        Adapters.obj(ImageAdapter3, false).toJson(writer, customScalarAdapters, value.mainPhoto)

        writer.name("contentRestrictions")
        Adapters.nullable(ContentRestrictionsAdapter).toJson(writer, customScalarAdapters, value.contentRestrictions)

    }
}

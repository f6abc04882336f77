/*
 * Converts OfferDetailsQuery.OfferItem to and from JSON: a title, an id of any JSON type, a follow
 * flag, a photo list, a main photo and optional content restrictions. The content restrictions are
 * read through ContentRestrictionsAdapter from another package. Reading collects fields in any
 * order and builds the item once the object has no more known names. Writing emits all six keys in
 * FIELD_NAMES order.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ContentRestrictionsAdapter
import app.graphql2.OfferDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions

object OfferDetailsAdapter2 : Adapter<OfferDetailsQuery.OfferItem> {

    /**
     * Each name's index here is its branch number in fromJson, so inserting or moving a name must
     * be matched there.
     */
    private val FIELD_NAMES =
        listOf("title", "offerId", "followed", "photos", "mainPhoto", "contentRestrictions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferDetailsQuery.OfferItem {
        var title: String? = null
        var offerId: Any? = null
        var followed: Boolean? = null
        var photos: List<OfferDetailsQuery.Photo>? = null
        var mainPhoto: OfferDetailsQuery.MainPhoto? = null
        var contentRestrictions: ContentRestrictions? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> followed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) reads each nested photo object straight from the stream without
                // buffering it first, unlike the obj(true) wrappers in the other adapters. The
                // list is a JSON array of such objects.
                3 -> photos = ImageRefAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                4 -> mainPhoto = ImageAdapter3.obj(false).fromJson(reader, customScalarAdapters)
                // Only contentRestrictions may be missing or null. The five other fields are
                // checked with !! below, so a response lacking any of them throws instead of
                // producing an item.
                5 -> contentRestrictions = ContentRestrictionsAdapter.nullable().fromJson(reader, customScalarAdapters)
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferDetailsQuery.OfferItem) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)

        writer.name("followed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.followed)

        writer.name("photos")
        ImageRefAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.photos)

        writer.name("mainPhoto")
        ImageAdapter3.obj(false).toJson(writer, customScalarAdapters, value.mainPhoto)

        // Written even when contentRestrictions is null, which gives an explicit JSON null.
        writer.name("contentRestrictions")
        ContentRestrictionsAdapter.nullable().toJson(writer, customScalarAdapters, value.contentRestrictions)

    }
}

/*
 * Converts a parcel type group, made of six scalar fields and a list of parcel types, between JSON
 * and DraraRixQuery.ParcelTypeGroup. fromJson collects each field by its index in FIELD_NAMES and
 * builds the group only after the whole object has been read. toJson writes all seven names in the
 * same order and passes the list to DeliveryCarrierAdapter.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ParcelOptionAdapter : Adapter<DraraRixQuery.ParcelTypeGroup> {
    /**
     * The index of each name here is its branch number in the when of fromJson, so any reordering
     * or insertion here must be matched there.
     */
    val FIELD_NAMES = listOf("id", "title", "contentDescription", "imageUrl", "selectedByDefault", "smallImageUrl", "parcelTypes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraraRixQuery.ParcelTypeGroup {
        var id: String? = null
        var title: String? = null
        var contentDescription: String? = null
        var imageUrl: String? = null
        var selectedByDefault: Boolean? = null
        var smallImageUrl: String? = null
        var parcelTypes: List<DraraRixQuery.ParcelType>? = null
        // Fields may arrive in any order; each one is stored when its name is matched, and names
        // not in FIELD_NAMES never reach a branch.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // StringAdapter, unlike NullableStringAdapter, expects a non-null string, so every
                // string field here must be present and non-null.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> contentDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter reads a plain JSON boolean, with no null allowed.
                4 -> selectedByDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> smallImageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each element is an object read by DeliveryCarrierAdapter; neither the list nor
                // its entries are nullable.
                6 -> parcelTypes = DeliveryCarrierAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All seven fields are required: if any one is missing, the matching !! throws
        // NullPointerException and no group is built.
        return DraraRixQuery.ParcelTypeGroup(id!!, title!!, contentDescription!!, imageUrl!!, selectedByDefault!!, smallImageUrl!!, parcelTypes!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraraRixQuery.ParcelTypeGroup) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("contentDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentDescription)
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("selectedByDefault")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.selectedByDefault)
        writer.name("smallImageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.smallImageUrl)
        writer.name("parcelTypes")
        DeliveryCarrierAdapter.obj().list().toJson(writer, customScalarAdapters, value.parcelTypes)
    }
}

/*
 * Converts a pickup point of the pickup-points map query. A point holds nested coordinates, a
 * string id, an icon URL string, a brand key enum and an untyped delivery option id, all required.
 * Coordinates go through the adapter imported as CoordinateLiteralAdapter, wrapped with obj(true).
 * The brand key is converted by hand between its raw JSON string and PickupPointBrandKey, not
 * through an adapter. toJson writes the fields in RESPONSE_NAMES order.
 */
package app.graphql.adapters2

import app.graphql.adapters2.TypenameResultAdapter as CoordinateLiteralAdapter

import app.graphql2.PickupPointsMapQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.PickupPointBrandKey

object PickupPointAdapter3 : Adapter<PickupPointsMapQuery.OnPickupPointsMapPoint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupPointsMapQuery.OnPickupPointsMapPoint {
        var __coordinates: PickupPointsMapQuery.PointCoordinates? = null
        var __id: String? = null
        var __iconUrl: String? = null
        var __brandKey: PickupPointBrandKey? = null
        var __deliveryOptionId: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) asks the object wrapper to buffer the nested coordinates object before
                // passing it on, which lets a nested adapter rewind within it.
                0 -> __coordinates = CoordinateLiteralAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                // nextString() is declared nullable, so the !! throws if it yields null, before
                // safeValueOf is called.
                3 -> __brandKey = PickupPointBrandKey.safeValueOf(reader.nextString()!!)
                4 -> __deliveryOptionId = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PickupPointsMapQuery.OnPickupPointsMapPoint(
            coordinates = __coordinates!!,
            id = __id!!,
            iconUrl = __iconUrl!!,
            brandKey = __brandKey!!,
            deliveryOptionId = __deliveryOptionId!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupPointsMapQuery.OnPickupPointsMapPoint) {
        writer.name("coordinates")
        CoordinateLiteralAdapter.obj(true).toJson(writer, customScalarAdapters, value.coordinates)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("iconUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("brandKey")
        // Writes the enum's rawValue as a plain JSON string, the form that nextString reads back
        // in fromJson.
        writer.value(value.brandKey.rawValue)
        writer.name("deliveryOptionId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionId)
    }

    val RESPONSE_NAMES = listOf(
        "coordinates",
        "id",
        "iconUrl",
        "brandKey",
        "deliveryOptionId"
    )
}

/*
 * Converts a pickup point's ten fields between JSON and PickupPoint. Keys are matched by their
 * index in RESPONSE_NAMES when reading and written back in that same order. Eight fields, the
 * brand key among them, are required, while description and openingTimes may be absent or null.
 */
package app.graphql.adapters2

import app.graphql2.PickupPointDetailsQuery.PickupPoint
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.PickupPointBrandKey

object PickupPointAdapter2 : Adapter<PickupPoint> {
    /**
     * The index of each name here is the number its branch matches in fromJson, so the list and
     * the branches must change together.
     */
    val RESPONSE_NAMES = listOf("id", "carrierPointId", "description", "name", "openingTimes", "brandKey", "address", "city", "code", "street")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupPoint {
        // Each local stays null until its key is read, and a repeated key overwrites the earlier
        // value.
        var id: String? = null
        var carrierPointId: String? = null
        var description: String? = null
        var name: String? = null
        var openingTimes: String? = null
        var brandKey: PickupPointBrandKey? = null
        var address: String? = null
        var city: String? = null
        var code: String? = null
        var street: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> carrierPointId = StringAdapter.fromJson(reader, customScalarAdapters)
                // description and openingTimes are read with NullableStringAdapter and passed on
                // without !!, so a JSON null or a missing key leaves them null.
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> openingTimes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The brand key is read as a raw string and converted by
                // PickupPointBrandKey.safeValueOf, and toJson writes its rawValue back.
                5 -> brandKey = PickupPointBrandKey.safeValueOf(reader.nextString()!!)
                6 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing key for any of the eight required fields makes its !! throw
        // NullPointerException. For example, a response without "street" fails here even when the
        // other nine fields are present.
        return PickupPoint(
            id = id!!,
            carrierPointId = carrierPointId!!,
            description = description,
            name = name!!,
            openingTimes = openingTimes,
            brandKey = brandKey!!,
            address = address!!,
            city = city!!,
            code = code!!,
            street = street!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupPoint) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("carrierPointId")
        StringAdapter.toJson(writer, customScalarAdapters, value.carrierPointId)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("openingTimes")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.openingTimes)

        writer.name("brandKey")
        // The brand key is written as a bare string value, the same form that fromJson hands to
        // safeValueOf.
        writer.value(value.brandKey.rawValue)

        writer.name("address")
        StringAdapter.toJson(writer, customScalarAdapters, value.address)

        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)

        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("street")
        StringAdapter.toJson(writer, customScalarAdapters, value.street)
    }
}

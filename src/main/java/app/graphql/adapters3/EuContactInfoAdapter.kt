/*
 * Reads and writes EuContactInfo as the body of a JSON object, with all six fields handled by
 * NullableStringAdapter. fromJson accepts the names in any order, and toJson emits them in
 * fieldNames order. Neither method opens or closes the object, so a caller or wrapping adapter has
 * to do that.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EuContactInfoAdapter : Adapter<EuContactInfo> {
    /**
     * Each name's position is the index selectName returns, so reordering this list means
     * reordering the when branches too.
     */
    val fieldNames = listOf("name", "address", "city", "zipCode", "email", "phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EuContactInfo {
        var name: String? = null
        var address: String? = null
        var city: String? = null
        var zipCode: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        // Names may arrive in any order, a repeated name overwrites the earlier value, and any
        // index outside 0 to 5 breaks out.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> zipCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so an empty object yields an EuContactInfo with all six values
        // null.
        return EuContactInfo(name, address, city, zipCode, email, phoneNumber)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EuContactInfo) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("zipCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("phoneNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
}

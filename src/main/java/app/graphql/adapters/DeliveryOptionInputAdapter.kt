/*
 * Writes one DeliveryOptionSelection as input pairs. id (through AnyAdapter) and priceCents (as a
 * JSON integer) are always written. parcelSize is written only when Present. fromJson throws
 * because the type only travels in requests. DeliveryInputAdapter writes each of its list elements
 * with this adapter.
 */
package app.graphql.adapters

import app.schema.DeliveryOptionSelection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object DeliveryOptionInputAdapter : Adapter<DeliveryOptionSelection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOptionSelection = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOptionSelection) {
                writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        val __parcelSize = value.parcelSize
        if (__parcelSize is Optional.Present) {
                    writer.name("parcelSize")
            // NullableStringAdapter lets Present(null) still write the key with a JSON null.
            // Absent, by contrast, writes nothing at all.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, __parcelSize)
        }
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
            }
}

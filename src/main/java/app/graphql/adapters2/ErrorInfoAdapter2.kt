/*
 * Maps purchase error metadata, which is two optional strings, errorAdditionalInfo and
 * errorDescription, between JSON and PurchaseMetadata.
 */
package app.graphql.adapters2

import app.graphql2.PurchaseQuery.PurchaseMetadata
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

val ErrorInfoAdapter2 = object : Adapter<PurchaseMetadata> {
    val responseNames = listOf("errorAdditionalInfo", "errorDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseMetadata {
        var errorAdditionalInfo: String? = null
        var errorDescription: String? = null
        // Fields are matched by name, so their order in the JSON does not matter. Unknown fields
        // are skipped, and the loop ends when the object has no more listed names.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> errorAdditionalInfo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> errorDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent field and a JSON null both give null. For example, an empty object {} gives
        // PurchaseMetadata with both fields null.
        return PurchaseMetadata(
            errorAdditionalInfo = errorAdditionalInfo,
            errorDescription = errorDescription
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseMetadata) {
        // Both keys are always written, and null values go out as JSON null.
        writer.name("errorAdditionalInfo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorAdditionalInfo)
        writer.name("errorDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorDescription)
    }
}

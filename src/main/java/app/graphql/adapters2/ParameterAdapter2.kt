/*
 * Converts ZenreRixParametersQuery.OfferFormEnergyEfficiencyClassMetadata to and from JSON. Its
 * one field, parameter, goes to OperationResultAdapter as a buffered, nullable object. A missing
 * or null parameter gives null in the result rather than an error.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ParameterAdapter2 : Adapter<ZenreRixParametersQuery.OfferFormEnergyEfficiencyClassMetadata> {

    val RESPONSE_NAMES = listOf("parameter")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ZenreRixParametersQuery.OfferFormEnergyEfficiencyClassMetadata {
        // Null if the field is absent or JSON null; both cases are accepted.
        var parameter: ZenreRixParametersQuery.Parameter? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole nested object in memory before
                // OperationResultAdapter reads it, which lets a reader rewind within it.
                // nullable() returns null for a JSON null without calling the adapter.
                0 ->
                    parameter = OperationResultAdapter.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        // There is no !! here, so an absent parameter passes through as null.
        return ZenreRixParametersQuery.OfferFormEnergyEfficiencyClassMetadata(
            parameter = parameter
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ZenreRixParametersQuery.OfferFormEnergyEfficiencyClassMetadata
    ) {
        writer.name("parameter")
        // The same obj(true).nullable() chain is used on write, so a null parameter becomes JSON
        // null.
        OperationResultAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.parameter
        )
    }
}

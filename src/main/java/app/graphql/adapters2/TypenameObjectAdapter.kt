/*
 * Turns OfferDataQuery's EnergyParameter into JSON and back as one flat object: __typename plus
 * whatever ParameterAdapter2 reads and writes as savedParameter. Reading takes two passes over the
 * same object, joined by the rewind; writing emits __typename and then hands the rest to
 * ParameterAdapter2 without opening a new object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.ParameterAdapter2
import app.graphql2.OfferDataQuery.EnergyParameter

object TypenameObjectAdapter : Adapter<EnergyParameter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnergyParameter {
        var typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // TypenameTypeAdapter uses this same fragment adapter for Parameter, so EnergyParameter
        // and Parameter decode identically apart from their Kotlin type; a missing __typename
        // still throws at typename!! below.
        val savedParameter = ParameterAdapter2.fromJson(reader, customScalarAdapters)
        return EnergyParameter(
            __typename = typename!!,
            savedParameter = savedParameter
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnergyParameter) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ParameterAdapter2.toJson(writer, customScalarAdapters, value.savedParameter)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )
}

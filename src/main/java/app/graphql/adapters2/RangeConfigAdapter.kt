/*
 * Converts the float parameter type-case of the listing parameters query between JSON and its
 * Kotlin class. It has the same optional bounds and required isRange flag as NumericRangeAdapter,
 * plus a required integer floatPrecision.
 */
package app.graphql.adapters2

import app.graphql2.ListingParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RangeConfigAdapter : Adapter<ListingParametersQuery.OnFloatParameter> {
    /**
     * Positions 0 to 3 must match the when branches in fromJson. toJson writes the names in this
     * same order.
     */
    val fieldNames =
        listOf("floatPrecision", "minimumValue", "maximumValue", "isRange")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ListingParametersQuery.OnFloatParameter {
        var floatPrecision: Int? = null
        var minimumValue: Double? = null
        var maximumValue: Double? = null
        var isRange: Boolean? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // IntAdapter reads a plain Int with no null case of its own. A missing key leaves
                // the local null, and the !! below then throws.
                0 -> floatPrecision = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> minimumValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> maximumValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> isRange = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"floatPrecision":2,"minimumValue":0.0,"maximumValue":100.0,"isRange":true}
        // builds an object with all four values set. Dropping both bounds still works, but
        // dropping floatPrecision or isRange throws a NullPointerException.
        return ListingParametersQuery.OnFloatParameter(
            floatPrecision = floatPrecision!!,
            minimumValue = minimumValue,
            maximumValue = maximumValue,
            isRange = isRange!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingParametersQuery.OnFloatParameter
    ) {
        writer.name("floatPrecision")
        IntAdapter.toJson(writer, customScalarAdapters, value.floatPrecision)
        writer.name("minimumValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumValue)
        writer.name("maximumValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maximumValue)
        writer.name("isRange")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isRange)
    }
}

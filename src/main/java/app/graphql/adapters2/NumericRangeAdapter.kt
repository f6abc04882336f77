/*
 * Converts the numeric range settings of the listing parameters query between JSON and its Kotlin
 * class. The two bounds are optional doubles, so either may be absent or null, while isRange is a
 * required boolean.
 */
package app.graphql.adapters2

import app.graphql2.ListingParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NumericRangeAdapter : Adapter<ListingParametersQuery.NumericRange> {
    /**
     * The order here fixes the indices 0, 1 and 2 that the when branches in fromJson use.
     */
    val fieldNames = listOf("minimumValue", "maximumValue", "isRange")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ListingParametersQuery.NumericRange {
        var minimumValue: Double? = null
        var maximumValue: Double? = null
        var isRange: Boolean? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> minimumValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> maximumValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> isRange = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"minimumValue":1.5,"isRange":false} yields minimumValue 1.5, maximumValue null
        // and isRange false. Without the isRange key, the !! throws a NullPointerException.
        return ListingParametersQuery.NumericRange(
            minimumValue = minimumValue,
            maximumValue = maximumValue,
            isRange = isRange!!
        )
    }

    /**
     * Always writes all three names, with a JSON null for any missing bound.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingParametersQuery.NumericRange
    ) {
        writer.name("minimumValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumValue)
        writer.name("maximumValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maximumValue)
        writer.name("isRange")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isRange)
    }
}

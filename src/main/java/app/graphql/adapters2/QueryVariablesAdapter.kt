/*
 * Serializes the variables of SellerListingItemsQuery. Optional variables are written only when
 * Present, while sellerLogin is always written. The adapter only emits names and values, so the
 * caller must already have opened the surrounding JSON object.
 */
package app.graphql.adapters2

import app.graphql.adapters.SortingMethodAdapter
import app.graphql2.SellerListingItemsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object QueryVariablesAdapter {
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SellerListingItemsQuery
    ) {
        // An Absent value leaves "first" out entirely; Present(null) still writes the name,
        // followed by JSON null through NullableIntAdapter.
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        if (value.sortingMethod is Optional.Present) {
            writer.name("sortingMethod")
            // present() unwraps the Optional before SortingMethodAdapter runs, and nullable() lets
            // a Present(null) sorting method be written as null.
            SortingMethodAdapter.nullable().present().toJson(writer, customScalarAdapters, value.sortingMethod)
        }
        // There is no Optional check here: sellerLogin is required and is written as a non-null
        // string.
        writer.name("sellerLogin")
        StringAdapter.toJson(writer, customScalarAdapters, value.sellerLogin)
    }
}

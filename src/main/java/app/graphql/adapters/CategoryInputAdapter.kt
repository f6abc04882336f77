/*
 * Writes an OfferFormProductsInput as two keys that are always present. categoryId goes through
 * AnyAdapter, which emits whatever JSON-compatible value it holds, and name goes through
 * StringAdapter as a non-null string. Reading fails with IllegalStateException, so the adapter is
 * write-only.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Optional
import app.schema.OfferFormProductsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryInputAdapter : Adapter<OfferFormProductsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormProductsInput {
        error("Input type used in output position")
    }

    /**
     * No braces are written here; a caller wraps this adapter with obj() to open and close the
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormProductsInput) {
        writer.name("categoryId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.categoryId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}

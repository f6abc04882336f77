/*
 * Reads a promotion description object from SyvoZaQuery. It reads __typename first, then rewinds
 * so DescriptionAdapter can read the same object again and build descriptionsMetadata. Because of
 * the rewind, the reader has to support rewinding, such as a buffered object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.DescriptionAdapter
import app.graphql2.SyvoZaQuery.PromotionDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentAdapter6 : Adapter<PromotionDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionDescription {
        var typename: String? = null

        // selectName skips unrelated keys, so this loop only picks out __typename and ends at the
        // object's end.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The rewind restarts at the first key, letting DescriptionAdapter see fields consumed or
        // skipped above.
        reader.rewind()
        val descriptionsMetadata = DescriptionAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes typename!! throw a NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return PromotionDescription(
                __typename = typename!!,
                descriptionsMetadata = descriptionsMetadata
        )
    }

    /**
     * DescriptionAdapter writes its fields directly after __typename in the same object, with no
     * field name of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionDescription) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.descriptionsMetadata)
    }

    private val FIELD_NAMES = listOf(
            "__typename"
    )
}

/*
 * Reads an object that carries __typename plus the fields handled by BannerTextAdapter. It reads
 * the typename first and then replays the same object for the nested adapter. The reader must be
 * rewindable, as it is when reached through ComplianceAdapter's obj(true) wrapper.
 */
package app.graphql.adapters2

import app.graphql.adapters3.BannerTextAdapter
import app.graphql2.SellingDataQuery.EuTaxResidencyRestriction
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ComplianceTypenameAdapter : Adapter<EuTaxResidencyRestriction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EuTaxResidencyRestriction {
        var typename: String? = null

        // selectName skips keys other than __typename, so the loop ends only once no further
        // __typename key remains.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Returns to the start of the object so that BannerTextAdapter sees every field, including
        // those skipped above.
        reader.rewind()
        val euTaxResidencyRestriction = BannerTextAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes typename!! throw a NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return EuTaxResidencyRestriction(
                __typename = typename!!,
                euTaxResidencyRestriction = euTaxResidencyRestriction
        )
    }

    /**
     * No object start or end is written here, so both parts go into the object the caller has
     * opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EuTaxResidencyRestriction) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BannerTextAdapter.toJson(writer, customScalarAdapters, value.euTaxResidencyRestriction)
    }

    private val FIELD_NAMES = listOf(
            "__typename"
    )
}

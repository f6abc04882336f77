/*
 * Decodes a restriction object in two passes: first only __typename is picked out, then the reader
 * is rewound and the whole object is given to BannerTextAdapter as a fragment. Encoding writes
 * __typename and lets BannerTextAdapter add its fields into the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.BannerTextAdapter
import app.graphql2.ActiveOffersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<ActiveOffersQuery.EuTaxResidencyRestriction> {
    val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveOffersQuery.EuTaxResidencyRestriction {
        var __typename: String? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The loop has skipped past every other field, and rewind goes back to the start of the
        // current object so the fragment sees all of them.
        reader.rewind()
        val euTaxResidencyRestriction = BannerTextAdapter.fromJson(reader, customScalarAdapters)
        // The fragment is read before this !!, so a missing __typename throws only after
        // BannerTextAdapter has consumed the object.
        return ActiveOffersQuery.EuTaxResidencyRestriction(
            __typename = __typename!!,
            euTaxResidencyRestriction = euTaxResidencyRestriction
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveOffersQuery.EuTaxResidencyRestriction) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BannerTextAdapter.toJson(writer, customScalarAdapters, value.euTaxResidencyRestriction)
    }
}

/*
 * Builds ZenreRixParametersQuery.OfferFormParameter from a JSON object in three steps: read
 * __typename, rewind, then hand the whole object to ParameterAdapter.readParameter. Writing emits
 * __typename and then the fields from ParameterAdapter.writeParameter into the same object. The
 * rewind needs a reader that can go back to the start of the current object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ParameterAdapter
import app.graphql2.ZenreRixParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParameterResultAdapter : Adapter<ZenreRixParametersQuery.OfferFormParameter> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ZenreRixParametersQuery.OfferFormParameter {
        // Filled in the first pass only; fields other than __typename are left for readParameter.
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    __typename = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // readParameter starts again at the beginning of the object, so __typename is visible to
        // it too.
        val parameter = ParameterAdapter.readParameter(
            reader,
            customScalarAdapters
        )
        // __typename!! throws NullPointerException when the object lacks __typename.
        return ZenreRixParametersQuery.OfferFormParameter(
            __typename = __typename!!,
            parameter =  parameter
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ZenreRixParametersQuery.OfferFormParameter
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        // No object is opened here; the fragment's fields follow __typename in the object the
        // caller began.
        ParameterAdapter.writeParameter(
            writer,
            customScalarAdapters,
            value.parameter
        )
    }
}

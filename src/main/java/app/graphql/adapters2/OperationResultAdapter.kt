/*
 * Converts a parameter object between JSON and its model in two passes. The first pass reads
 * __typename. The second rewinds and gives the whole object to ParameterAdapter.readParameter.
 * Writing mirrors this: __typename goes first, then ParameterAdapter.writeParameter adds the rest
 * of the fields to the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.Parameter
import app.graphql.adapters3.ParameterAdapter
import app.graphql2.ZenreRixParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OperationResultAdapter : Adapter<ZenreRixParametersQuery.Parameter> {
    val responseNames = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixParametersQuery.Parameter) {
        with(writer) {
            name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ParameterAdapter.writeParameter(writer, customScalarAdapters, value.parameter)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixParametersQuery.Parameter {

        var __typename: String? = null
        var parameter: Parameter? = null

        /** Search for the "__typename" field */
        while (true) {
            if (reader.selectName(responseNames) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            } else {
                break
            }
        }

        // Going back to the start of the object lets readParameter see every field, including
        // those that came before or after __typename; this only works on a reader that buffers the
        // object.
        reader.rewind()
        parameter = ParameterAdapter.readParameter(reader, customScalarAdapters)

        // The parameter is read even when __typename is missing, but the !! then throws
        // NullPointerException before any model is built.
        return ZenreRixParametersQuery.Parameter(__typename!!, parameter)
    }
}

/*
 * Describes a GraphQL mutation that sends one required deregistration token and reads back the
 * single String returned by deregisterDevice. serializeVariables always writes the token, because
 * it is a plain non-optional String. adapter() wraps DeregisterDeviceAdapter to build
 * DeregisterDeviceData, and rootField() takes its selections from DeregisterDeviceSelections. id()
 * and document() identify the operation to the server.
 */
package app.graphql2

import app.graphql.adapters2.DeregisterDeviceAdapter
import app.graphql.selections.DeregisterDeviceSelections
import app.schema.MutationRootType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class DeregisterDeviceMutation(
        val deregistrationToken: String
) : Mutation<DeregisterDeviceMutation.DeregisterDeviceData> {

    override fun name(): String {
        return "DeregisterDevice"
    }

    override fun rootField(): CompiledField {
        val objectType = MutationRootType.type
        val compiledFieldType = MutationRootType.type
        val dataDirectives = emptyList<Nothing>()
        val dataFields = DeregisterDeviceSelections.deregisterDeviceFields
        val dataSelections = DeregisterDeviceSelections.deregisterDeviceFields

        return CompiledField.Builder("data", compiledFieldType).condition(dataDirectives).arguments(dataDirectives).selections(dataSelections).build()
    }

    override fun adapter(): ObjectAdapter<DeregisterDeviceData> {
        val adapter = DeregisterDeviceAdapter
        val adapters = StringAdapter

        return ObjectAdapter(adapter, false)
    }

    override fun id(): String {
        return "a69c2e4d6e2e3b2d41a5eafebe2edabc46fb95ec3c9f99e1fe0dada3c26e9b7a"
    }

    override fun document(): String {
        // String! in the document matches the non-null Kotlin property, so no null case needs
        // handling here.
        return "mutation DeregisterDevice(\$deregistrationToken: String!) { deregisterDevice(deregistrationToken: \$deregistrationToken) }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("deregistrationToken")
        // The token is written as a bare JSON string under its key, with no wrapping object.
        StringAdapter.toJson(writer, customScalarAdapters, deregistrationToken)
    }

    /**
     * The server's answer is a single non-null String scalar, and it is stored as received.
     */
    data class DeregisterDeviceData(
            val deregisterDevice: String
    ) : Mutation.Data {
        override fun toString(): String {
            return "Data(deregisterDevice=" + deregisterDevice + ')'
        }
    }
}

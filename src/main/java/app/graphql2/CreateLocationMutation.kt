/*
 * Describes one GraphQL mutation that sends a single LocationData input and reads back the created
 * location's id and two descriptions. serializeVariables writes that input under the locationData
 * key. adapter() turns the response into CreateLocationData, which holds one CreatedLocation.
 * rootField() gives the response shape from CreateLocationSelections. id() and document() identify
 * the operation to the server.
 */
package app.graphql2

import app.graphql.adapters.LocationAdapter
import app.graphql.adapters2.CreateLocationAdapter
import app.graphql.selections.CreateLocationSelections
import app.schema.LocationData
import app.schema.MutationRootType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class CreateLocationMutation(
        val locationData: LocationData
) : Mutation<CreateLocationMutation.CreateLocationData> {
    override fun name(): String {
        return "CreateLocation"
    }

    override fun rootField(): CompiledField {
        val objectType = MutationRootType.type
        val compiledFieldType = MutationRootType.type
        val dataDirectives = emptyList<Nothing>()
        val dataFields = CreateLocationSelections.locationFields
        val dataSelections = CreateLocationSelections.createLocationFields
        // The root field is named "data" and typed as the mutation root. The same empty list
        // serves as both the condition list and the argument list, so only the selections shape
        // it.
        return CompiledField.Builder("data", compiledFieldType).condition(dataDirectives).arguments(dataDirectives).selections(dataSelections).build()
    }

    override fun adapter(): ObjectAdapter<CreateLocationData> {
        val adapter = CreateLocationAdapter
        val adapters = StringAdapter
        // The false flag tells ObjectAdapter not to buffer the response object before
        // CreateLocationAdapter reads it.
        return ObjectAdapter(adapter, false)
    }

    override fun id(): String {
        // This hash is tied to the text returned by document(). Editing the document without
        // updating it leaves the two out of step.
        return "41c44b12a6104367366c123a6a106e737bd7d171534c25bdba231ba9840027ca"
    }

    override fun document(): String {
        // The dollar signs are escaped so Kotlin does not interpolate them. The three selected
        // fields map one-to-one onto CreatedLocation.
        return "mutation CreateLocation(\$locationData: LocationData!) { createLocation(locationData: \$locationData) { id locationDescription sourceDescription } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("locationData")

        val adapter = LocationAdapter
        val adapters = StringAdapter

        // The input object is written as a nested JSON object
        writer.beginObject()
        // The braces around this call come from this method, so LocationAdapter only has to write
        // the fields of locationData between them.
        adapter.toJson(writer, customScalarAdapters, locationData)
        writer.endObject()
    }

    /**
     * Response root holding the single createLocation field. Its toString prints "Data(" rather
     * than the class name.
     */
    data class CreateLocationData(
            val createLocation: CreatedLocation
    ) : Mutation.Data {
        override fun toString(): String {
            return "Data(createLocation=$createLocation)"
        }
    }

    /**
     * id is typed Any, so the adapter's decoded value is kept as it is. Only sourceDescription may
     * be null.
     */
    data class CreatedLocation(
            val id: Any,
            val locationDescription: String,
            val sourceDescription: String?
    ) {
        override fun toString(): String {
            // String concatenation prints "null" for a missing sourceDescription, for example
            // CreateLocation(id=7, locationDescription=Shop, sourceDescription=null).
            return "CreateLocation(id=" + id + ", locationDescription=" + locationDescription + ", " + "sourceDescription=" + sourceDescription + ')'
        }
    }
}

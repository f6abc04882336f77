/*
 * Describes one GraphQL mutation to the Apollo runtime and the model its response is read into.
 * The client writes the input variable through serializeVariables and sends document() under
 * name(). rootField() gives the compiled selection set for the response, and adapter() turns the
 * response into Data. Data holds the single establishCartDeliveryAgreement value, because the
 * document selects that field with no subfields. The instance carries only its input, and as a
 * data class two mutations with equal input compare equal.
 */
package app.graphql2

import app.graphql.adapters2.EstablishCartDeliveryAgreementAdapter
import app.graphql.adapters.CartDeliveryInputAdapter
import app.schema.EstablishCartDeliveryAgreementInput
import app.schema.MutationRootType
import app.graphql.selections.EstablishCartDeliveryAgreementMutation.establishCartDeliveryAgreementFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.EstablishCartDeliveryAgreementResult

data class EstablishCartDeliveryAgreementMutation(val input: EstablishCartDeliveryAgreementInput)
    : Mutation<EstablishCartDeliveryAgreementMutation.Data> {

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            MutationRootType.type
        )
            .selections(establishCartDeliveryAgreementFields)
            .build()
    }

    override fun adapter(): Adapter<Data> {
        return EstablishCartDeliveryAgreementAdapter.obj()
    }

    override fun id(): String {
        return "266986d5a0e2fd48453d78956898849a595e5230cff2ea23aa30208f07b8a178"
    }

    override fun document(): String {
        return "mutation EstablishCartDeliveryAgreement(\$input: EstablishCartDeliveryAgreementInput!) { establishCartDeliveryAgreement(input: \$input) }"
    }

    override fun name(): String {
        return "EstablishCartDeliveryAgreement"
    }

    /**
     * Writes the only variable the document declares, under the key "input". The key must match
     * $input in document(). The document marks that variable non-null with "!", so input is always
     * written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        CartDeliveryInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    data class Data(val establishCartDeliveryAgreement: EstablishCartDeliveryAgreementResult) : Mutation.Data
}

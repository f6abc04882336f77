/*
 * Defines a GraphQL query that asks the server to validate an offer's name and description. The
 * whole OfferData input is sent as one object variable, and the response carries one nullable
 * error message for each of the two checked fields. Data mirrors the selection tree:
 * validateOfferForm holds non-null Name and Description models, and the type aliases give those
 * models the names the adapters expect.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.ValidateOfferFormAdapter3
import app.graphql.selections.ValidateOfferFormNameDescription
import app.schema.OfferData
import app.schema.QueryType
import java.io.IOException

data class ValidateNameAndDescriptionQuery(val offerData: OfferData) : Query<ValidateNameAndDescriptionQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ValidateOfferFormNameDescription.validateOfferFormSelections).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ValidateOfferFormAdapter3, false)

    override fun name(): String = "ValidateNameAndDescription"

    /**
     * A fixed identifier string returned as is; it is not computed from document() at runtime.
     */
    override fun id(): String = "f96194d65e6366f7f5d72af9cd5515c486f7527265c186cea620da1a838cbc8e"

    override fun document(): String = """
        |query ValidateNameAndDescription(${'$'}offerData: OfferData!) { validateOfferForm(offerData: ${'$'}offerData) { name { errorMessage } description { errorMessage } } }
      """.trimMargin()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key written here must match the $offerData variable name declared in document().
        writer.name("offerData")
        // The adapter call sits between beginObject() and endObject(); keep the three calls together in this order.
        writer.beginObject()
        OfferInputAdapter.toJson(writer, customScalarAdapters, offerData)
        writer.endObject()
    }

    data class Data(
        val validateOfferForm: ValidateOfferForm
    ): Query.Data

    /**
     * errorMessage is nullable, so callers must handle a validated field that comes back without a
     * message.
     */
    data class Description(
        val errorMessage: String?
    )

    data class Name(
        val errorMessage: String?
    )

    data class ValidateOfferForm(
        val name: Name,
        val description: Description
    )

    // Adapters name this model DescriptionValidation.
    typealias DescriptionValidation = Description

    // Adapters name this model NameValidation.
    typealias NameValidation = Name
}

/*
 * Defines a GraphQL query that validates an offer's condition, category and parameters in one
 * round trip. The OfferData input is written as a single object variable. The response gives a
 * nullable error message for each checked field plus, for parameters, a list of per-item errors.
 * Data follows the selection tree down to ErrorList, and the type aliases supply the model names
 * the adapters use.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.ValidateOfferFormAdapter4
import app.graphql.selections.ValidateOfferFormParameters
import app.schema.OfferData
import app.schema.QueryType
import java.io.IOException

data class ValidateProductConditionAndParametersQuery(val offerData: OfferData) : Query<ValidateProductConditionAndParametersQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ValidateOfferFormParameters.validateOfferFormSelections).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ValidateOfferFormAdapter4, false)

    override fun name(): String = "ValidateProductConditionAndParameters"

    override fun id(): String = "45381f21d7b5dfea7a378aa120dc055b83476ce864f59d5fd347447aab0392b1"

    override fun document(): String = """
        |query ValidateProductConditionAndParameters(${'$'}offerData: OfferData!) { validateOfferForm(offerData: ${'$'}offerData) { condition { errorMessage } categoryId { errorMessage } parameters { errorMessage errorList { id errorMessage } } } }
      """.trimMargin()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key written here must match the $offerData variable name declared in document().
        writer.name("offerData")
        writer.beginObject()
        OfferInputAdapter.toJson(writer, customScalarAdapters, offerData)
        writer.endObject()
    }

    data class Data(
        val validateOfferForm: ValidateOfferForm
    ): Query.Data

    data class CategoryId(
        val errorMessage: String?
    )

    data class Condition(
        val errorMessage: String?
    )

    /**
     * Each entry pairs an id of type Any? with its own nullable message, so either value may be
     * absent.
     */
    data class ErrorList(
        val id: Any?,
        val errorMessage: String?
    )

    /**
     * errorList itself is never null, but any element in it may be, so code that iterates it has
     * to handle null entries; errorMessage covers the parameters field as a whole.
     */
    data class Parameters(
        val errorMessage: String?,
        val errorList: List<ErrorList?>
    )

    data class ValidateOfferForm(
        val condition: Condition,
        val categoryId: CategoryId,
        val parameters: Parameters
    )

    // Adapters name this model CategoryIdValidation.
    typealias CategoryIdValidation = CategoryId

    // Adapters name this model ConditionValidation.
    typealias ConditionValidation = Condition

    // Adapters name this model ParametersValidation.
    typealias ParametersValidation = Parameters
}

package app.graphql2

import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.ValidateOfferFormAdapter4
import app.graphql.selections.ValidateOfferFormParameters
import app.schema.OfferData
import app.schema.QueryType
import java.io.IOException

data class ValidateProductConditionAndParametersQuery(val offerData: OfferData) : X3.V_2<ValidateProductConditionAndParametersQuery.Data> {
    override fun a(): X3.q_2 = X3.q_2("data", QueryType.type,
            null,
            emptyList(),
            emptyList(),
            ValidateOfferFormParameters.validateOfferFormSelections
            )

    override fun b(): X3.N_2<Data> = X3.N_2(ValidateOfferFormAdapter4, false)

    override fun name(): String = "ValidateProductConditionAndParameters"

    override fun c(): String = "45381f21d7b5dfea7a378aa120dc055b83476ce864f59d5fd347447aab0392b1"

    /**
     * This selects condition, categoryId and parameters, and ValidateOfferForm has exactly those
     * three fields; keep the two in step.
     */
    override fun d(): String = """
        |query ValidateProductConditionAndParameters(${'$'}offerData: OfferData!) { validateOfferForm(offerData: ${'$'}offerData) { condition { errorMessage } categoryId { errorMessage } parameters { errorMessage errorList { id errorMessage } } } }
      """.trimMargin()

    @Throws(IOException::class)
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // Must equal the $offerData name declared in d().
        writer.u1("offerData")
        writer.j()
        OfferInputAdapter.a(writer, customScalarAdapters, offerData)
        writer.f()
    }

    data class Data(
        val validateOfferForm: ValidateOfferForm
    ): X3.V_2.a_2

    data class CategoryId(
        val errorMessage: String?
    )

    data class Condition(
        val errorMessage: String?
    )

    /**
     * Both fields are nullable, so an entry may come with no id or no message.
     */
    data class ErrorList(
        val id: Any?,
        val errorMessage: String?
    )

    /**
     * errorList elements are nullable. Check each entry before use, not just the list.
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
}

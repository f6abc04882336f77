package app.graphql2

import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.ValidateOfferFormAdapter3
import app.graphql.selections.ValidateOfferFormNameDescription
import app.schema.OfferData
import app.schema.QueryType
import java.io.IOException

data class ValidateNameAndDescriptionQuery(val offerData: OfferData) : X3.V_2<ValidateNameAndDescriptionQuery.Data> {
    override fun a(): X3.q_2 = X3.q_2("data", QueryType.type,
            null,
            emptyList(),
            emptyList(),
            ValidateOfferFormNameDescription.validateOfferFormSelections
            )

    override fun b(): X3.N_2<Data> = X3.N_2(ValidateOfferFormAdapter3, false)

    override fun name(): String = "ValidateNameAndDescription"

    override fun c(): String = "f96194d65e6366f7f5d72af9cd5515c486f7527265c186cea620da1a838cbc8e"

    /**
     * trimMargin strips each line up to "|" and drops the blank first and last lines, leaving a
     * one-line query.
     */
    override fun d(): String = """
        |query ValidateNameAndDescription(${'$'}offerData: OfferData!) { validateOfferForm(offerData: ${'$'}offerData) { name { errorMessage } description { errorMessage } } }
      """.trimMargin()

    @Throws(IOException::class)
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // Must equal $offerData in d(); OfferData! is non-null, so the query fails without it.
        writer.u1("offerData")
        // The adapter call sits between j() and f(); keep the three calls together in this order.
        writer.j()
        OfferInputAdapter.a(writer, customScalarAdapters, offerData)
        writer.f()
    }

    data class Data(
        val validateOfferForm: ValidateOfferForm
    ): X3.V_2.a_2

    /**
     * errorMessage is nullable, so callers must handle a missing message.
     */
    data class Description(
        val errorMessage: String?
    )

    data class Name(
        val errorMessage: String?
    )

    /**
     * Fields mirror the selection set in d(); a selection added there needs a field here too.
     */
    data class ValidateOfferForm(
        val name: Name,
        val description: Description
    )
}

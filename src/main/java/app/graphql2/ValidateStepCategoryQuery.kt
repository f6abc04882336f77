package app.graphql2

import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.ValidateOfferFormAdapter5
import app.graphql.selections.ValidateOfferFormCategory
import app.schema.OfferData
import app.schema.QueryType
import java.io.IOException

data class ValidateStepCategoryQuery(val offerData: OfferData) : X3.V_2<ValidateStepCategoryQuery.Data> {
    override fun a(): X3.q_2 = X3.q_2("data", QueryType.type,
            null,
            emptyList(),
            emptyList(),
            ValidateOfferFormCategory.validateOfferFormSelections
            )

    override fun b(): X3.N_2<Data> = X3.N_2(ValidateOfferFormAdapter5, false)

    override fun name(): String = "ValidateStepCategory"

    override fun c(): String = "0b67e10dfdc5f32922665b97e4b14b46664d7d7522410ad732aced0dba55dc28"

    /**
     * Only categoryId is selected, the smallest of the validateOfferForm queries here.
     */
    override fun d(): String = """
        |query ValidateStepCategory(${'$'}offerData: OfferData!) { validateOfferForm(offerData: ${'$'}offerData) { categoryId { errorMessage } } }
      """.trimMargin()

    @Throws(IOException::class)
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // Must equal the $offerData name in d(); OfferData! needs a value.
        writer.u1("offerData")
        // Same j()/adapter/f() sequence as the other offerData queries; keep the order.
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

    /**
     * Holds only categoryId to match d(); any field added to the query needs a field here.
     */
    data class ValidateOfferForm(
        val categoryId: CategoryId
    )
}

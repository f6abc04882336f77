/*
 * Defines a GraphQL query that validates only the category chosen for an offer. It sends the whole
 * OfferData input as one object variable and reads back one nullable error message for categoryId.
 * Data mirrors the selection: validateOfferForm holds a single non-null CategoryId, which the
 * adapters see under its alias.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.ValidateOfferFormAdapter5
import app.graphql.selections.ValidateOfferFormCategory
import app.schema.OfferData
import app.schema.QueryType
import java.io.IOException

data class ValidateStepCategoryQuery(val offerData: OfferData) : Query<ValidateStepCategoryQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ValidateOfferFormCategory.validateOfferFormSelections).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ValidateOfferFormAdapter5, false)

    override fun name(): String = "ValidateStepCategory"

    override fun id(): String = "0b67e10dfdc5f32922665b97e4b14b46664d7d7522410ad732aced0dba55dc28"

    /**
     * The selection asks for categoryId alone, so the adapter and models here expect no other
     * validated fields in the response.
     */
    override fun document(): String = """
        |query ValidateStepCategory(${'$'}offerData: OfferData!) { validateOfferForm(offerData: ${'$'}offerData) { categoryId { errorMessage } } }
      """.trimMargin()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("offerData")
        writer.beginObject()
        OfferInputAdapter.toJson(writer, customScalarAdapters, offerData)
        writer.endObject()
    }

    data class Data(
        val validateOfferForm: ValidateOfferForm
    ): Query.Data

    /**
     * A null errorMessage is a valid response value and must be handled by callers.
     */
    data class CategoryId(
        val errorMessage: String?
    )

    data class ValidateOfferForm(
        val categoryId: CategoryId
    )

    // Adapters name this model CategoryIdValidation.
    typealias CategoryIdValidation = CategoryId
}

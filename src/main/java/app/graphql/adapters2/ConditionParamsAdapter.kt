/*
 * Maps the validateOfferForm result of the condition-and-parameters validation query. It has three
 * nested objects, condition, categoryId and parameters, and each is parsed and written by its own
 * adapter through obj(). fromJson collects them in whatever order they arrive and requires all
 * three, while toJson always writes them in the order condition, categoryId, parameters.
 */
package app.graphql.adapters2

import app.graphql2.ValidateProductConditionAndParametersQuery
import app.graphql2.ValidateProductConditionAndParametersQuery.ValidateOfferForm
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object ConditionParamsAdapter : Adapter<ValidateOfferForm> {
    /**
     * The positions in this list drive the when branches in fromJson: 0 is condition, 1 is
     * categoryId and 2 is parameters. Reordering the list means reordering those branches too.
     */
    val RESPONSE_NAMES = listOf(
        "condition",
        "categoryId",
        "parameters"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateOfferForm {
        var condition: ValidateProductConditionAndParametersQuery.ConditionValidation? = null
        var categoryId: ValidateProductConditionAndParametersQuery.CategoryIdValidation? = null
        var parameters: ValidateProductConditionAndParametersQuery.ParametersValidation? = null

        // If a field appears twice, the last parsed value wins, because each branch simply
        // reassigns its variable.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> condition = ErrorMessageAdapter14.obj().fromJson(reader, customScalarAdapters)
                1 -> categoryId = ErrorMessageAdapter13.obj().fromJson(reader, customScalarAdapters)
                2 -> parameters = ErrorResponseAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are mandatory, and a missing one makes its !! throw. For example, a
        // response with only condition and parameters fails on categoryId.
        return ValidateOfferForm(
            condition = condition!!,
            categoryId = categoryId!!,
            parameters = parameters!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateOfferForm) {
        // These are the same nested adapters that fromJson uses, so a value that was read
        // round-trips to the same field layout.
        writer.name("condition")
        ErrorMessageAdapter14.obj().toJson(writer, customScalarAdapters, value.condition)

        writer.name("categoryId")
        ErrorMessageAdapter13.obj().toJson(writer, customScalarAdapters, value.categoryId)

        writer.name("parameters")
        ErrorResponseAdapter4.obj().toJson(writer, customScalarAdapters, value.parameters)
    }
}

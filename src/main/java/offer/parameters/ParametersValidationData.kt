/*
 * Carries the condition, offer type, optional category id and parameter input together for
 * validation.
 */
package offer.parameters

import app.parameters.ParametersInput

data class ParametersValidationData(
    val condition: String,
    val offerType: String,
    val categoryId: String?,
    val parametersInput: ParametersInput,
)

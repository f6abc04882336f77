/*
 * Groups the condition, parameters, product selection and form action taken from a Draft.
 */
package offer.parameters

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

data class ParametersFromDraft(
    val condition: Draft.Condition,
    val parameters: Draft.Parameters,
    val productId: Draft.ProductSelection,
    val formAction: Draft.FormAction,
)

/*
 * Checks a new name against the minimum and maximum limits held in the current state. It rebuilds
 * the validation error set and then sends the name and those errors to the sync use case. The
 * draft that comes back is written into the state through applyDraft.
 */
package form.namedescription.presentation

import app.core.flow.asFlow
import app.form.FormError
import app.form.SuggestedCategoriesLimit.SuggestedCategoriesLimitValue
import form.step.namedescription.NameDescriptionSyncDraftUseCase.DraftUpdate

/**
 * Reads one snapshot of the state; every field used below comes from it.
 */
internal suspend fun NameDescriptionViewModel.updateName(newName: String) = state.value.run {
    val nameMinLengthLimit = nameMinLengthLimit
    val errorIsBlank = newName.isBlank()
    //Minimal length error
    var generatedErrors = validationErrors

    // A too-short error is only raised when a Name error is already shown. Typing a short name
    // therefore never adds a new error, but an existing one is kept up to date. Example: minimum
    // 3, existing Name error, "ab" gives the minimum-length error.
    val newMinLengthErrorCondition =
        !errorIsBlank && nameMinLengthLimit is SuggestedCategoriesLimitValue
                && newName.length < nameMinLengthLimit.value
                && validationErrors.any { it is FormError.Name }

    val minLengthError = if (newMinLengthErrorCondition)
        FormError.Name(nameMinLengthErrorMessage) else null

    //Maximum length error, only checked when no minimal length error applies
    val nameMaxLengthLimit = nameMaxLengthLimit
    // The maximum check does not depend on earlier errors. Example: maximum 5 and "abcdef" gives a
    // maximum-length error.
    val newMaxLengthErrorCondition =
        !newName.isBlank() && nameMaxLengthLimit is SuggestedCategoriesLimitValue
                && newName.length > nameMaxLengthLimit.value

    // The minimum error takes precedence, so at most one new Name error is made.
    val maxLengthError = if (minLengthError == null && newMaxLengthErrorCondition)
        FormError.Name(nameMaxLengthErrorMessage) else null

    //Prepare error list
    val isNameChanged = newName != name.orEmpty()
    if (isNameChanged) {
        val previousNameError = validationErrors.find { it is FormError.Name }
        // An earlier Name error is swapped for the new one, or dropped when the name now fits its
        // limits. Example: an earlier error with a name inside both limits removes it. A new error
        // with no earlier one is added.
        generatedErrors = when {
            // Both have values
            previousNameError != null && maxLengthError != null ->
                previousNameError.let {
                    generatedErrors - it + maxLengthError
                }

            previousNameError != null && minLengthError != null ->
                previousNameError.let {
                    generatedErrors - it + minLengthError
                }

            // Only prev value is not null
            previousNameError != null ->
                previousNameError.let {
                    generatedErrors - it
                }

            // Only new value is not null
            maxLengthError != null ->
                generatedErrors + maxLengthError

            minLengthError != null ->
                generatedErrors + minLengthError

            else -> generatedErrors
        }
    }
    //Save result
    collectSuccessAndSetState(
        descriptionRepository.asFlow(DraftUpdate.Name(newName, generatedErrors))
    ) { draft -> applyDraft(draft) }
}

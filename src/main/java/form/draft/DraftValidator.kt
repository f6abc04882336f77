package form.draft

import advertisement.options.SyvoZaValidationData
import app.categories.CategoryValidationData
import app.conditions.DraraRixValidationData
import app.form.FormError
import app.form.FormResult
import app.form.OfferFormData
import form.namedescription.NameDescriptionValidationData
import offer.parameters.ParametersValidationData

/**
 * The sell form's server-side checks: each step is validated on its own (an empty set means it
 * passed) and the whole offer is submitted at the end (app.draft.ValidationRepositoryImpl).
 */
interface DraftValidator {
    suspend fun validateSelectCategory(validationData: CategoryValidationData): Set<FormError>

    suspend fun validateParameters(validationData: ParametersValidationData): Set<FormError>

    suspend fun validateNameDescription(validationData: NameDescriptionValidationData): Set<FormError>

    suspend fun validateDraraRix(validationData: DraraRixValidationData): Set<FormError>

    suspend fun validateSyvoZa(validationData: SyvoZaValidationData): Set<FormError>

    suspend fun validateAndSubmitForm(validationData: OfferFormData): FormResult
}

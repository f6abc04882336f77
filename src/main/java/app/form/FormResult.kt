/*
 * Outcome of a form submit: success with metadata, an edit success message, one error message, or
 * a set of FormError values.
 */
package app.form

sealed class FormResult {
    data class Success(
        val metadata: SubmitFormSuccessMetadata
    ) : FormResult()

    data class SuccessEdit(
        val successMessage: String
    ) : FormResult()

    data class Error(
        val errorMessage: String
    ) : FormResult()

    data class ValidationErrors(
        val errors: Set<FormError>
    ) : FormResult()
}

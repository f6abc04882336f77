/*
 * Form validation outcome: either Valid or a Failure holding the errors found.
 */
package form.draft

import app.form.FormError

sealed class ValidationResult {
    object Valid : ValidationResult()
    data class Failure(val validationErrors: Set<FormError>) : ValidationResult()
}

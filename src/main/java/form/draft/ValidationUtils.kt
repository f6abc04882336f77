/*
 * Converts an error set into a ValidationResult, where an empty set means Valid, and extracts the
 * delivery-method error map from formatter errors.
 */
package form.draft

import app.core.error.FormatterBase
import app.form.FormError

fun Set<FormError>.toValidationResult(): ValidationResult {
    return if (isEmpty()) {
        ValidationResult.Valid
    } else {
        ValidationResult.Failure(this)
    }
}

fun Set<FormatterBase>.extractMetadata(): Map<String, String> {
    // Only the first DeliveryMethods error counts; if there is none, the result is an empty map.
    return this
        .filterIsInstance<FormError.DeliveryMethods>()
        .firstOrNull()
        ?.errors
        ?: emptyMap()
}

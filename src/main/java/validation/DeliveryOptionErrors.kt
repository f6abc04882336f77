package validation

import app.core.error.FormatterBase
import app.form.FormError

/**
 * The per-option messages (delivery option id -> message) that the delivery-methods error among the form's
 * validation errors carries; empty when there is none.
 */
fun deliveryOptionErrors(validationErrors: Set<FormatterBase>): Map<String, String> =
    validationErrors.filterIsInstance<FormError.DeliveryMethods>().firstOrNull()?.errors.orEmpty()

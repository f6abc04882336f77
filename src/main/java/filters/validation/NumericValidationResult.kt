package filters.validation

import pl.ixdavia.android.lokalnie.filters.presentation.validation.SingleNumericErrorType

/**
 * The check of one numeric input against its bounds.
 */
data class NumericValidationResult(
    val isValid: Boolean,
    val errorType: SingleNumericErrorType?,
)

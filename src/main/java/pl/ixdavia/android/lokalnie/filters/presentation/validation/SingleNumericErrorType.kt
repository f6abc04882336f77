/*
 * Enumerates the errors one numeric input can fail with: above max, below min, or invalid input.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.validation

enum class SingleNumericErrorType {
    GREATER_THAN_MAX, LOWER_THAN_MIN, INVALID_INPUT_VALUE
}

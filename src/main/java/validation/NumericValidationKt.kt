/*
 * Checks typed text against optional numeric bounds and returns one of four shared result objects.
 */
package validation

import filters.validation.NumericValidationResult
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.filters.presentation.validation.SingleNumericErrorType

private val validState = NumericValidationResult(true, null)
private val belowMinState = NumericValidationResult(false, SingleNumericErrorType.LOWER_THAN_MIN)
private val aboveMaxState = NumericValidationResult(false, SingleNumericErrorType.GREATER_THAN_MAX)
private val invalidState = NumericValidationResult(false, SingleNumericErrorType.INVALID_INPUT_VALUE)

fun validateRange(value: String, min: BigDecimal?, max: BigDecimal?): NumericValidationResult = when {
        // Empty input, or having no bounds at all, passes without parsing, so even unparsable text
        // is valid when both bounds are null.
        value.isEmpty() || min == null && max == null -> validState
        else -> value.parseBigDecimal()?.let { parsedValue ->
            when {
                // Max is tested first, e.g. with min 10 and max 5, input "7" gives
                // GREATER_THAN_MAX.
                max != null && parsedValue > max -> aboveMaxState
                min != null && parsedValue < min -> belowMinState

                else -> validState
            }
        } ?: invalidState
    }

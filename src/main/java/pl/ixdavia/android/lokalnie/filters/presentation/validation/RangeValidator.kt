package pl.ixdavia.android.lokalnie.filters.presentation.validation

import java.math.BigDecimal
import filters.validation.NumericParser
import validation.RangeInputValidationResult
import validation.parseBigDecimal

class FiltersValidator(private val numberUtils: NumericParser) {

    fun validate(
        from: String,
        to: String,
        min: BigDecimal?,
        max: BigDecimal?,
    ): RangeInputValidationResult {
        // Both fields are checked against the same min and max before their order is compared.
        val fromResult = numberUtils.validate(from, min, max)
        val toResult = numberUtils.validate(to, min, max)

        // `from` and `to` values should be within min and max
        // `from` value should have lowest or same value than `to` value
        return if (fromResult.isValid && toResult.isValid) {
            val fromInputAsNumber = from.parseBigDecimal()
            val toInputAsNumber = to.parseBigDecimal()

            // if a value cannot be parsed, the comparison is skipped
            if (fromInputAsNumber != null && toInputAsNumber != null) {
                // compareTo ignores scale, so 2.50 against 2.5 is not an error. For from 5 and to
                // 3, both fields are marked invalid.
                if (fromResult.isValid && toResult.isValid && fromInputAsNumber.compareTo(toInputAsNumber) > 0) {
                    RangeInputValidationResult(
                        /* isFromInputValid = */ false,
                        /* isToInputValid = */ false,
                        /* errorType = */ RangeNumericErrorType.FROM_INPUT_GREATER_THAN_TO,
                    )
                } else {
                    DEFAULT_RESULT
                }
            } else {
                DEFAULT_RESULT
            }
        } else {
            // When both fields fail, the `from` error wins. The `to` error is reported only if
            // `from` has none.
            RangeInputValidationResult(
                /* isFromInputValid = */ fromResult.isValid,
                /* isToInputValid = */ toResult.isValid,
                /* errorType = */ RangeNumericErrorType.toRangeErrorType(fromResult.errorType)
                    ?: RangeNumericErrorType.toRangeErrorType(toResult.errorType),
            )
        }
    }

    companion object {
        val DEFAULT_RESULT = RangeInputValidationResult(true, true, null)
    }
}

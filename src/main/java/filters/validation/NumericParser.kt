package filters.validation

import java.math.BigDecimal
import validation.validateRange

/**
 * Checks one numeric input (text as typed) against optional min and max bounds.
 */
class NumericParser {

    fun validate(value: String, min: BigDecimal?, max: BigDecimal?): NumericValidationResult = validateRange(value, min, max)
}

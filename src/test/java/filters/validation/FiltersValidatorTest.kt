/*
 * Calls FiltersValidator.validate with from and to text and optional bounds, 1 to 1000 unless null
 * is passed, and compares whole RangeInputValidationResult values: two per-field validity flags
 * and one error type. The cases cover empty fields, numbers written with spaces and commas,
 * reversed ranges, and which error is reported when both fields fail.
 */
package filters.validation

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.ixdavia.android.lokalnie.filters.presentation.validation.FiltersValidator
import pl.ixdavia.android.lokalnie.filters.presentation.validation.RangeNumericErrorType
import validation.RangeInputValidationResult

/** The price and parameter range fields of the filters screen are checked by FiltersValidator. */
class FiltersValidatorTest {

    private val validator = FiltersValidator(NumericParser())
    private val min = BigDecimal("1")
    private val max = BigDecimal("1000")

    /**
     * Passing null for both bounds checks the texts without any range.
     */
    private fun check(from: String, to: String, lo: BigDecimal? = min, hi: BigDecimal? = max) = validator.validate(from, to, lo, hi)

    @Test
    fun validRangesAndEmptyFieldsPass() {
        val ok = RangeInputValidationResult(true, true, null)
        assertEquals(ok, check("10", "20"))
        assertEquals(ok, check("", ""))
        // "1 000" and "1000,0" both read as 1000, which equals max, so the upper bound is
        // inclusive.
        assertEquals(ok, check("1 000", "1000,0"))
        // equal bounds with another scale are not an error
        assertEquals(ok, check("2.50", "2,5"))
        // without bounds any text passes
        assertEquals(ok, check("abc", "x", null, null))
    }

    @Test
    fun fromGreaterThanToMarksBothFields() {
        assertEquals(RangeInputValidationResult(false, false, RangeNumericErrorType.FROM_INPUT_GREATER_THAN_TO), check("50", "30"))
    }

    @Test
    fun outOfBoundsAndUnparsableInputMarkTheFieldAndFromErrorWins() {
        // 0 is below the minimum of 1, so only the from field is marked.
        assertEquals(RangeInputValidationResult(false, true, RangeNumericErrorType.OUT_OF_RANGE), check("0", "20"))
        assertEquals(RangeInputValidationResult(true, false, RangeNumericErrorType.OUT_OF_RANGE), check("10", "1001"))
        // "1.000,5" mixes both separators and cannot be read, so the to field gets
        // INVALID_INPUT_VALUE.
        assertEquals(RangeInputValidationResult(true, false, RangeNumericErrorType.INVALID_INPUT_VALUE), check("10", "1.000,5"))
        // Here "abc" cannot be read and 5000 is over the maximum; both fields are marked, but the
        // error reported is the from field's.
        assertEquals(RangeInputValidationResult(false, false, RangeNumericErrorType.INVALID_INPUT_VALUE), check("abc", "5000"))
    }
}

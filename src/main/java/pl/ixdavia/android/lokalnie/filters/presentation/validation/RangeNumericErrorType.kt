/*
 * Defines the error kinds a from/to numeric range input can report, and maps single-value errors
 * onto them.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.validation

enum class RangeNumericErrorType {
    OUT_OF_RANGE,

    INVALID_INPUT_VALUE,

    // error when `from` value > `to` value
    FROM_INPUT_GREATER_THAN_TO;

    companion object {
        /**
         * Both bound errors become OUT_OF_RANGE, and null maps to null, so a caller can fall back
         * with ?:.
         */
        fun toRangeErrorType(type: SingleNumericErrorType?): RangeNumericErrorType? = when (type) {
            SingleNumericErrorType.LOWER_THAN_MIN, SingleNumericErrorType.GREATER_THAN_MAX -> OUT_OF_RANGE
            SingleNumericErrorType.INVALID_INPUT_VALUE -> INVALID_INPUT_VALUE
            null -> null
        }
    }
}

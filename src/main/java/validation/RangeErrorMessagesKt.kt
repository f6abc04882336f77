/*
 * Builds the localized message for a range validation error and formats the bounds in Polish
 * number style.
 */
package validation

import android.content.res.Resources
import pl.ixdavia.android.lokalnie.R
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import pl.ixdavia.android.lokalnie.filters.presentation.validation.RangeNumericErrorType

/**
 * The Polish locale uses a comma as the decimal separator, e.g. 2.5 prints as 2,5.
 */
private val polishNumberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale("pl", "PL"))

fun getRangeErrorMessage(
    type: RangeNumericErrorType,
    minValue: BigDecimal,
    maxValue: BigDecimal,
    resources: Resources,
    rangeName: String?
) = when (type) {
    // Only this case uses the bounds and the name, and a null rangeName becomes an empty string
    // argument; the other two messages take no format arguments.
    RangeNumericErrorType.OUT_OF_RANGE -> resources.getString(
        R.string.validation_out_of_range,
        polishNumberFormat.format(minValue),
        polishNumberFormat.format(maxValue),
        rangeName ?: ""
    )
    RangeNumericErrorType.INVALID_INPUT_VALUE -> resources.getString(R.string.validation_invalid_input_value)
    RangeNumericErrorType.FROM_INPUT_GREATER_THAN_TO -> resources.getString(R.string.validation_from_greater_than_to)
}

package app.filters.adapter

import android.content.res.Resources
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import pl.ixdavia.android.lokalnie.filters.presentation.validation.RangeNumericErrorType

/**
 * Polish number formatting for the price row's limits, whatever the device locale.
 */
internal val polishNumberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale("pl", "PL"))

/**
 * The price row's error line (PriceRangeViewHolder): the range message (its limits in Polish formatting, as numberFormat
 * gives them) with the currency after them.
 */
internal fun RangeNumericErrorType.getRangeErrorMessage(
    numberFormat: NumberFormat,
    min: BigDecimal,
    max: BigDecimal,
    resources: Resources,
    currencyCode: String,
): String = validation.getRangeErrorMessage(this, min, max, resources, currencyCode)

package app.ui.text

import java.math.BigDecimal

/** Prices as the screens show them (CurrencyFormatter's plain style). */
object PriceFormatter {
    fun format(amount: BigDecimal): String = CurrencyFormatter.format(amount).toString()
}

/*
 * Removes all whitespace, treats a comma or a dot as the decimal point, returns null for text that
 * cannot be parsed, and rounds half-down to two decimals.
 */
package app.ui.text

import java.math.BigDecimal
import java.math.RoundingMode

private val decimalSeparatorRegex = "[,.]".toRegex()

private val whitespaceRegex = "[\\s]".toRegex()

fun CharSequence.parsePrice(): BigDecimal? = replace(whitespaceRegex, "")
    .replace(decimalSeparatorRegex, ".")
    .toBigDecimalOrNull()
    ?.setScale(2, RoundingMode.HALF_DOWN)

package validation

import java.math.BigDecimal

/**
 * Every separator becomes '.', so "1.000,5" turns into "1.000.5" and parses to null.
 */
private val decimalSeparatorRegex = "[,.]".toRegex()
private val whitespaceRegex = "[\\s]".toRegex()

// Drops whitespace and treats both ',' and '.' as the decimal separator.
fun CharSequence.parseBigDecimal(): BigDecimal? = whitespaceRegex
        .replace(this, "")
        .let { decimalSeparatorRegex.replace(it, ".") }
        .toBigDecimalOrNull()

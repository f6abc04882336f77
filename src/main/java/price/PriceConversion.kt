/*
 * Converts between integer cents and two-decimal BigDecimal amounts, and formats amounts with
 * grouping for the default locale.
 */
package price

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

private val HUNDRED = BigDecimal(100.0)

fun Int.fromCents(): BigDecimal = BigDecimal(this / 100.0).setScale(2, RoundingMode.HALF_DOWN)

fun BigDecimal?.toCents(): Int? {
    // Throws ArithmeticException if the scaled value has a fraction or overflows Int; null input
    // returns null.
    return this?.multiply(HUNDRED)?.intValueExact()
}

fun BigDecimal.format(): String = String.format(Locale.getDefault(), "%,.2f", this)

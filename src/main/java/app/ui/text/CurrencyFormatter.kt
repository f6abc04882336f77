/*
 * Formats BigDecimal amounts as currency text, with PLN as the default. The four mapped currencies
 * use a fixed pattern, filled with a locale number that has exactly the currency's fraction
 * digits. Any other currency uses the locale's currency format. Spaces become non-breaking, so the
 * amount and the symbol stay on one line. The FormatStyle then returns the text plain, struck
 * through, or with its minor part resized to a dimension resource.
 */
package app.ui.text

import pl.ixdavia.android.lokalnie.R
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.DimenRes
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.regex.Pattern

object CurrencyFormatter {

    private val cents = BigDecimal.valueOf(100)
    private val defaultCurrency = Currency.getInstance("PLN")!!
    private val spacePattern = Pattern.compile(" ")
    private val currencyPatterns = mapOf(
        Currency.getInstance("PLN") to "%s\u00A0zł",
        Currency.getInstance("EUR") to "€\u00A0%s",
        Currency.getInstance("GBP") to "£\u00A0%s",
        Currency.getInstance("USD") to "$%s"
    )

    fun format(amount: BigDecimal,
               type: FormatStyle = FormatStyle.PlainStyle): CharSequence = amount.formatWithStyle(defaultCurrency, type)

    fun BigDecimal.formatWithStyle(currency: Currency,
                                   formatStyle: FormatStyle): CharSequence {
        val formattedString = currencyPatterns[currency]?.let { String.format(it, NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = currency.defaultFractionDigits
            maximumFractionDigits = currency.defaultFractionDigits
        }.format(this)) } ?: NumberFormat.getCurrencyInstance().apply { this.currency = currency }.format(this)
        val spacedString = spacePattern.matcher(formattedString).replaceAll("\u00A0")
        return when (formatStyle) {
            is FormatStyle.WithMinorParts -> applyMinorPartsSize(SpannableStringBuilder(spacedString), formatStyle.context, formatStyle.textSize)
            is FormatStyle.WithNoZeroMinorParts -> applyMinorPartsSize(SpannableStringBuilder(Pattern.compile("[${DecimalFormatSymbols().decimalSeparator}]00").matcher(spacedString).replaceAll("")), formatStyle.context, formatStyle.textSize)
            FormatStyle.StrikethroughStyle -> SpannableStringBuilder(spacedString).apply { setSpan(StrikethroughSpan(), 0, spacedString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            FormatStyle.PlainStyle -> spacedString
        }
    }

    // Resizes the text from the decimal separator on, or else from the last whitespace on
    private fun applyMinorPartsSize(editable: SpannableStringBuilder, context: Context, @DimenRes textSize: Int): SpannableStringBuilder {
        // A separator at index 0 counts as absent. If there is neither a separator nor whitespace,
        // no span is set. Example: "12,50 zł" is resized from index 2, covering ",50 zł".
        val separatorIndex = editable.indexOf(DecimalFormatSymbols().decimalSeparator)
        (separatorIndex.takeIf { it > 0 } ?: editable.indexOfLast { it.isWhitespace() })
            .takeIf { it >= 0 }
            ?.let {
                editable.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(textSize)), it, editable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        return editable
    }

    /**
     * Both minor-part styles need a Context to resolve the dimension resource into pixels; the
     * other two styles carry no data.
     */
    sealed class FormatStyle {

        data class WithMinorParts(val context: Context, @DimenRes val textSize: Int = R.dimen.xx_small_text) : FormatStyle()

        data class WithNoZeroMinorParts(val context: Context, @DimenRes val textSize: Int = R.dimen.xx_small_text) : FormatStyle()

        object PlainStyle : FormatStyle()

        object StrikethroughStyle : FormatStyle()
    }
}

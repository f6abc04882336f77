/*
 * Builds an offer-count label: the count with thousands grouped by spaces, a space, then the
 * plural word for that count in the theme's secondary text color.
 */
package app.text

import pl.ixdavia.android.lokalnie.R
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.ui.resolveColor
import app.ui.text.appendSpanned
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object OfferCountText {
    /**
     * Groups digits in threes separated by a space, so 12345 formats as "12 345".
     */
    val offerCountFormat = DecimalFormat(
        "###,###", DecimalFormatSymbols().apply { groupingSeparator = ' ' }
    )

    fun formatOfferCount(view: TextView, offerCount: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        builder.append(offerCountFormat.format(offerCount))

        builder.append(" ")

        // The plural form is chosen by the same count, so the word agrees with the number shown.
        builder.appendSpanned(
            view.resources.getQuantityText(R.plurals.offer_count, offerCount),
            ForegroundColorSpan(view.resolveColor(android.R.attr.textColorSecondary))
        )

        return builder
    }
}

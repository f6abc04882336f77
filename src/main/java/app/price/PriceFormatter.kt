/*
 * Turns nullable prices into Polish-locale text through a companion function, so no PriceFormatter
 * instance is needed.
 */
package app.price

import app.search.mapping.SearchRequestMapper
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import listing.category.ListingCategoryMapper
import price.fromCents

class PriceFormatter(
    val categoryDomainMapper: ListingCategoryMapper,
    val searchRequestMapper: SearchRequestMapper
) {

    companion object {

        /**
         * Null gives an empty string; otherwise the fromCents value gets grouping and two
         * decimals, then a trailing separator plus "00" is stripped, e.g. 12,00 becomes 12 while
         * 12,50 stays.
         */
        fun formatPrice(price: Int?) = if (price != null) {
            val symbols = DecimalFormatSymbols(Locale("pl", "PL"))
            val seperator = "[${symbols.decimalSeparator}]"
            val formatted = String.format(Locale("pl", "PL"), "%,.2f", price.fromCents())
            Pattern.compile("$seperator"+"0{2}$").matcher(formatted).replaceAll("")
        } else {
            ""
        }

    }

}

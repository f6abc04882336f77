/*
 * Builds a sorting button label: a prefix string in the secondary text color, a space, then the
 * chosen method's localized name in lowercase; also exposes the default sorting method.
 */
package app.text

import pl.ixdavia.android.lokalnie.R
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.ui.resolveColor
import app.ui.text.appendSpanned
import com.google.android.material.button.MaterialButton
import java.util.Locale
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

object SortingMethodLabels {

    val defaultSortingMethod = SortingMethod.STARTING_TIME_DESCENDING

    fun buildSortingLabel(button: MaterialButton, sortingMethod: SortingMethod): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // Only the prefix is tinted, with the color resolved from the button's theme, so the
        // method name keeps the button's own text color.
        builder.appendSpanned(
            button.resources.getString(R.string.listing_sorting_selected),
            ForegroundColorSpan(button.resolveColor(android.R.attr.textColorSecondary))
        )

        builder.append(" ")

        val sortingMethodName =
            button.resources.getString(
                when (sortingMethod) {
                    SortingMethod.STARTING_TIME_DESCENDING ->
                        R.string.sorting_method_starting_time_descending

                    SortingMethod.DISTANCE_FROM_ASCENDING ->
                        R.string.sorting_method_distance_from_ascending

                    SortingMethod.PRICE_ASCENDING ->
                        R.string.sorting_method_price_ascending

                    SortingMethod.PRICE_DESCENDING ->
                        R.string.sorting_method_price_descending
                }
            ).lowercase(Locale.getDefault())

        // The name was lowercased with the default locale, so the casing rules follow the device
        // language.
        builder.append(sortingMethodName)

        return builder
    }
}

/*
 * Gives each statistic kind its own color, icon and plural name. Both statistics views use it to
 * turn the XML type attribute into a kind, and they share its display cap.
 */
package pl.ixdavia.android.lokalnie.selling.presentation.widget.statistics

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import pl.ixdavia.android.lokalnie.selling.R

enum class StatisticsType(
    @ColorRes val colorRes: Int,
    @DrawableRes val iconRes: Int,
    @PluralsRes val nameRes: Int
) {
    VIEWS(2131099811, 2131230967, R.plurals.views),
    FOLLOWS(2131099822, 2131230974, R.plurals.follows),
    MESSAGES(2131099815, 2131230946, R.plurals.messages);

    companion object {
        /**
         * Maps "0", "1" and "2" in that order. Null or any other string throws
         * IllegalArgumentException.
         */
        fun fromParameter(value: String?) = when (value) {
            "0" -> VIEWS
            "1" -> FOLLOWS
            "2" -> MESSAGES
            else -> throw IllegalArgumentException("Unknown parameter type")
        }

        /**
         * Both views treat any amount greater than or equal to this value as overflow and show
         * LIMIT_STATS_TEXT instead.
         */
        const val LIMIT_STATS_VALUE = 10000
        const val LIMIT_STATS_TEXT = "9999+"
    }
}

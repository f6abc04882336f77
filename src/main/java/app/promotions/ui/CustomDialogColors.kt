package app.promotions.ui

import app.styles.promotionBackgroundColor
import app.styles.promotionBorderColor

/** The package card's colours: the promotion card's, by selection. */
object CustomDialogColors {
    fun background(selected: Boolean) = promotionBackgroundColor(selected)

    fun border(selected: Boolean) = promotionBorderColor(selected)
}

/*
 * Compares two PriceSummaryItem values and returns true only when their descriptions are equal.
 */
package app.gallery.ui

import app.photo.field.PriceSummaryItem

internal val LabelDiffCallback: (PriceSummaryItem, PriceSummaryItem) -> Boolean =
    { oldItem, newItem ->
        oldItem.description == newItem.description
    }

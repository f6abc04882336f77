/*
 * Treats two photo summary items as matching exactly when their photo URLs are equal, ignoring
 * every other field.
 */
package app.gallery.ui

import app.photo.field.StepViewState

internal val PhotoDiffCallback: (StepViewState.PhotoStep.SummaryItem, StepViewState.PhotoStep.SummaryItem) -> Boolean =
    { oldItem, newItem ->
        oldItem.photoUrl == newItem.photoUrl
    }

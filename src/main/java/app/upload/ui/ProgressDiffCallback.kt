/*
 * Matches two PhotoItem values by id alone, so changes to other fields still compare as matching.
 */
package app.upload.ui

import app.photo.edit.PhotoItem

internal val ProgressDiffCallback: (PhotoItem, PhotoItem) -> Boolean =
    { oldItem, newItem ->
        oldItem.id == newItem.id
    }

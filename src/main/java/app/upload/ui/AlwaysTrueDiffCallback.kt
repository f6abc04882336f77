/*
 * Reports any two ActionItem values as matching, whatever their contents.
 */
package app.upload.ui

import app.photo.edit.ActionItem

internal val AlwaysTrueDiffCallback: (ActionItem, ActionItem) -> Boolean =
    { _, _ -> true }

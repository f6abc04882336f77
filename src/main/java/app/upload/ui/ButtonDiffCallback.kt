/*
 * Reports any two ButtonItem values as matching, whatever their contents.
 */
package app.upload.ui

import app.photo.edit.ButtonItem

internal val ButtonDiffCallback: (ButtonItem, ButtonItem) -> Boolean = { _, _ -> true }

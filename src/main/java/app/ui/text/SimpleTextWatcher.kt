package app.ui.text

/**
 * A TextWatcher whose three callbacks do nothing until overridden: Material's TextWatcherAdapter
 * under the name its callers import.
 */
typealias SimpleTextWatcher = com.google.android.material.internal.TextWatcherAdapter

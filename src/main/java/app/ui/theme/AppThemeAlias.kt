package app.ui.theme

import androidx.compose.runtime.Composable

/**
 * The app's theme values: app.theme.AppTheme under the name these screens import.
 */
typealias AppTheme = app.theme.AppTheme

@Composable
fun AppTheme(content: @Composable () -> Unit) = app.theme.AppTheme(content)

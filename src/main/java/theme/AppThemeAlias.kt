package theme

import androidx.compose.runtime.Composable

/**
 * The app's theme values: app.theme.AppTheme under the name these screens import.
 */
typealias AppTheme = app.theme.AppTheme

@Composable
fun AppTheme(content: @Composable () -> Unit) = app.theme.AppTheme(content)

val spacing get() = app.theme.AppTheme.spacing

val dimensions get() = app.theme.AppTheme.dimens

val dimens get() = app.theme.AppTheme.dimens

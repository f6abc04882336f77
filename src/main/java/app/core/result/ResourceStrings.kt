/*
 * Composable helpers that read string resources through the composition's LocalContext resources,
 * either plain or with format arguments.
 */
package app.core.result

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/**
 * The string resource res, read from the composition's context.
 */
@Composable
@ReadOnlyComposable
fun getResourceString(@StringRes res: Int): String = LocalContext.current.resources.getString(res)

/**
 * formatArgs fill the resource's format placeholders, e.g. "%1$d items" with 3 gives "3 items".
 */
@Composable
@ReadOnlyComposable
fun getFormattedResourceString(@StringRes res: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getString(res, *formatArgs)

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes res: Int): String = getResourceString(res)

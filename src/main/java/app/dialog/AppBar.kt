/*
 * Wraps the Material TopAppBar so callers pass a plain title string and one of several optional
 * icon and click parameters. The title goes into a Text, and the chosen icon goes into an
 * IconButton. The background comes from the theme colors, and the elevation defaults to the value
 * read from CacheAccess.resolve().
 */
package app.dialog

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.state4.CacheAccess

@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector? = Icons.Filled.ArrowBack,
    navigationIconClick: () -> Unit = {},
    elevation: Dp = CacheAccess.resolve().appBarElevation,
    icon: ImageVector? = null,
    onBackClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onEndClick: (() -> Unit)? = null,
) {
    // Callers name the icon and its click in several ways; the bar has one navigation icon and one click.
    val shownIcon = icon ?: navigationIcon
    // The first non-null callback in this chain wins. For example, if both onClick and backAction
    // are passed, onClick is used. navigationIconClick defaults to a no-op and comes last, so
    // iconClick is never null.
    val iconClick = onBackClick ?: onClick ?: backAction ?: onPrimaryClick ?: onEndClick ?: navigationIconClick

    TopAppBar(
        title = { Text(text = title) },
        modifier = modifier,
        navigationIcon = if (shownIcon != null) {
            {
                IconButton(onClick = iconClick) {
                    Icon(imageVector = shownIcon, contentDescription = null)
                }
            }
        } else null,
        backgroundColor = MaterialTheme.colors.lightSurface(),
        elevation = elevation,
    )



}

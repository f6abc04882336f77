package app.dialog

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.state4.CacheAccess

/**
 * Passing null for navigationIcon leaves the navigation slot empty, so navigationIconClick is then
 * never called.
 */
@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector? = M.a_2.a(),
    navigationIconClick: () -> Unit
) {

    TopAppBar(
        title = { Text(text = title) },
        modifier = modifier,
        navigationIcon = if (navigationIcon != null) {
            {
                // Only built when an icon is given, which is why navigationIcon is non-null here.
                IconButton(onClick = navigationIconClick) {
                    Icon(imageVector = navigationIcon, contentDescription = null)
                }
            }
        } else null,
        backgroundColor = MaterialTheme.colors.i(),
        elevation = CacheAccess.resolve().appBarElevation,
    )



}

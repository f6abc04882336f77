/*
 * Wraps a vector icon in a composable slot, tinted with the theme's tintColor and given no
 * accessibility description.
 */
package app.dialog

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.common.tintColor

fun iconLambda(
    icon: ImageVector
): @Composable () -> Unit = {
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = MaterialTheme.colors.tintColor(),
    )
}

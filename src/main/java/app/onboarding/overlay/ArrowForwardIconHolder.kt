/*
 * Keeps one composable lambda that draws the filled forward-arrow icon, tinted with the theme's
 * onSurface color.
 */
package app.onboarding.overlay

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object ArrowForwardIconHolder {

    /**
     * A null contentDescription means accessibility services treat the icon as decorative.
     */
    val arrowForwardPreview: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface)
    }
}

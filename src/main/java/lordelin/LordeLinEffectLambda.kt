/*
 * Defines a shared composable lambda that draws an icon tinted with the primary text colour and
 * without a content description, so accessibility services skip it.
 */
package lordelin

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import palette.primaryTextColor

val LordeLinEffectLambda: @Composable () -> Unit = {
    Icon(
        imageVector = M.d_2.a(),
        contentDescription = null,
        modifier = C.v0_2(Alignment.CenterVertically),
        tint = MaterialTheme.colors.primaryTextColor
    )
}

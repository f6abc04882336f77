/*
 * Draws the outlined form of the loading-aware button: a Material OutlinedButton of fixed height
 * with rounded corners and a primary-colored border of the library's default width. Its centered
 * box stacks a spinner and the uppercased label, and alpha shows only one of them. The spinner and
 * label use the primary color to match the border, where the filled button uses onPrimary.
 */
package dimens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import dimens.ButtonDimens as Dimens
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign

/**
 * Full width comes only from the default modifier, so a caller who passes a modifier loses it
 * unless they add fillMaxWidth. The height is always applied.
 */
@Composable
fun outlinedButton(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(Dimens.buttonHeight),
        enabled = enabled,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, MaterialTheme.colors.primary)
    ) {
        // Indicator and label share the same spot; alpha decides which one is visible.
        Box(
            modifier = Modifier
                .wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // Both children are always measured, and hiding one by alpha keeps the box at the
            // larger size of the two when loading changes. With enabled true, clicks still reach
            // onClick while loading.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(Dimens.progressSize)
                    .alpha(
                        if (loading) 1.0f else 0.0f
                    ),
                color = MaterialTheme.colors.primary,
                strokeWidth = Dimens.strokeWidth
            )
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .alpha(
                        if (loading) 0.0f else 1.0f
                    ),
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/*
 * Draws a full-width filled button with a fixed height and rounded corners, whose label can be
 * swapped for a spinner. The label, state flags and click handler go straight to the Material
 * Button. Inside it, one centered box stacks a progress indicator and the uppercased text, and
 * alpha shows only one of them.
 */
package dimens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import dimens.ButtonDimens as Dimens
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign

@Composable
fun button(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // fillMaxWidth and the height are added after the caller's modifier, so every use is full
    // width at buttonHeight whatever modifier is passed.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.buttonHeight),
        enabled = enabled,
        shape = RoundedCornerShape(Dimens.cornerRadius)
    ) {
        // Indicator and label share the same spot; alpha decides which one is visible.
        Box(
            modifier = Modifier
                .wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // Both children stay composed and measured while hidden, so the box keeps its size
            // when loading changes and the button does not resize. Loading does not block onClick;
            // only enabled does.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(Dimens.progressSize)
                    .alpha(
                        if (loading) 1.0f else 0.0f
                    ),
                color = MaterialTheme.colors.onPrimary,
                strokeWidth = Dimens.strokeWidth
            )
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .alpha(
                        if (loading) 0.0f else 1.0f
                    ),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        }
    }
}

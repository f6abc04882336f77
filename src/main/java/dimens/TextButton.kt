/*
 * Draws a text-only Material button with an uppercased label and no loading state. It is full
 * width unless the caller passes its own modifier.
 */
package dimens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.util.Locale

@Composable
fun textButton(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    textColor: Color = MaterialTheme.colors.secondary,
    enabled: Boolean = true,
    action: () -> Unit,
) {
    // The content color set here is overridden for the label by the explicit textColor given to
    // Text, which defaults to the theme's secondary color.
    val colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.primarySurface)
    TextButton(
        onClick = { action() },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // alignByBaseline comes from the RowScope that TextButton gives its content.
        Text(
            text = text.uppercase(Locale.ROOT),
            modifier = Modifier
                .alignByBaseline(),
            color = textColor
        )
    }

}

/*
 * Centered story caption that fills the available width and picks its font size from the measured
 * width. BoxWithConstraints supplies maxWidth, which is compared with
 * StoryTextDimens.compactMaxWidth. For example, any width below that limit gets compactFontSize,
 * and an exactly equal width gets regularFontSize.
 */
package stories3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import storydimens.StoryTextDimens

@Composable
internal fun StoryText(text: String, modifier: Modifier = Modifier) {

    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        val color = MaterialTheme.colors.onBackground

        // Narrow boxes use the compact font size
        val textSize =
            if (maxWidth < StoryTextDimens.compactMaxWidth) StoryTextDimens.compactFontSize else StoryTextDimens.regularFontSize

        // The h5 style supplies the rest of the text styling. The fontSize and color passed here
        // override that style's own values.
        Text(
            text = text,
            style = MaterialTheme.typography.h5,
            fontSize = textSize,
            color = color,
            textAlign = TextAlign.Center,
        )
    }
}

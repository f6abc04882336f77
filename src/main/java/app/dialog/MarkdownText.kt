/*
 * Renders markdown through MarkdownTextBody, merging the given colour into the text style and
 * taking the link colour from the theme through ColorUtils.
 */
package app.dialog

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import markdown.MarkdownTextBody
import ui.layout.ColorUtils

@Composable
fun MarkdownText(
    modifier: Modifier,
    markdown: String,
    style: TextStyle = MaterialTheme.typography.body2,
    color: Color = ColorUtils.textColor(MaterialTheme.colors),
    fontResource: Int = 2131296257,
    onLinkClick: ((String) -> Unit)? = null
) {
    // The color argument replaces any colour already set in the style that was passed in.
    val textStyle = style.copy(color = color)
    MarkdownTextBody(
        text = markdown,
        modifier = modifier,
        linkColor = ColorUtils.linkColor(MaterialTheme.colors),
        fontResource = fontResource,
        style = textStyle,
        onLinkClick = onLinkClick
    )
}

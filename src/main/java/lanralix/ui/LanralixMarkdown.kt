/*
 * Renders the given markdown text with small bottom padding taken from StateAccess, so the content
 * below it keeps its spacing.
 */
package lanralix.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.MarkdownText
import app.state4.StateAccess

@Composable
fun RenderMarkdown(markdownDescription: String) {
    MarkdownText(
        markdown = markdownDescription,
        modifier = Modifier.padding(bottom = StateAccess.current.small)
    )
}

/*
 * Renders a markdown string as styled, clickable text in a TextView hosted inside Compose. The
 * TextView is made once, and each update applies the style, sets the link colour and replaces the
 * text with what render returns. render turns markdown into HTML and then into a Spanned. Only
 * when a click callback is given does it swap each link span for one that calls it.
 */
package markdown

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/**
 * Markdown shown in a TextView: commonmark renders the text to HTML, links take linkColor and, when
 * onLinkClick is given, report their URL to it instead of opening it.
 */
@Composable
fun MarkdownTextBody(
    text: String,
    modifier: Modifier = Modifier,
    linkColor: Color,
    fontResource: Int,
    style: TextStyle,
    onLinkClick: ((String) -> Unit)? = null
) {
    // Colour and size from style are applied only when specified, so an unspecified value keeps
    // the TextView's own. The text is rendered again on every update.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                // Without this movement method no span reacts to taps, neither URL spans nor the
                // ClickableSpans that render makes.
                movementMethod = LinkMovementMethod.getInstance()
                // The font is optional: an id that names no font leaves the default typeface.
                runCatching { ResourcesCompat.getFont(context, fontResource) }.getOrNull()?.let { typeface = it }
            }
        },
        update = { view ->
            if (style.color != Color.Unspecified) view.setTextColor(style.color.toArgb())
            if (style.fontSize != TextUnit.Unspecified) view.textSize = style.fontSize.value
            view.setLinkTextColor(linkColor.toArgb())
            view.text = render(text, onLinkClick)
        }
    )
}

private fun render(markdown: String, onLinkClick: ((String) -> Unit)?): CharSequence {
    val html = HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown))
    // trimEnd drops trailing whitespace such as the newline after the last block, and copying into
    // the builder makes the spans editable.
    val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd())
    if (onLinkClick != null) {
        // Each link keeps its exact range; ClickableSpan still draws in the TextView's link
        // colour.
        for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            spanned.removeSpan(span)
            spanned.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(span.url)
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // When onLinkClick is null the URL spans stay, so a tap opens the link as URLSpan does by
    // default.
    return spanned
}

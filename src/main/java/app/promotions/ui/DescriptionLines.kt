/*
 * Renders a list of description lines as one styled text, each line becoming a span whose colour,
 * size, weight, style and family come from its metadata. Lines with a link are also tagged with a
 * string annotation. A ClickableText is used only when at least one line has a link. Its click
 * handler looks up the annotation at the tapped offset and passes its value to onUrlClick.
 * Otherwise a plain Text is shown.
 */
package app.promotions.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.common.ColorUtils
import app.descriptions.DescriptionsMetadata
import pl.ixdavia.android.lokalnie.form.common.domain.model.DescriptionsMetadataData

@Composable
fun renderLines(
    modifier: Modifier = Modifier,
    color: Color = ColorUtils.textColor(MaterialTheme.colors),
    lines: List<DescriptionsMetadata>,
    onUrlClick: (String) -> Unit
) {
    val scheme = MaterialTheme.colors
    val styles = MaterialTheme.typography
    val annotatedString = buildAnnotatedString {
        lines.forEach {
            val style = SpanStyle(
                color = when {
                    // Colour precedence is a link first, which always gets the link colour, then
                    // an explicit line colour, then the color parameter.
                    it.link != null -> ColorUtils.linkColor(scheme)
                    it.color != null -> Color(it.color)
                    else -> color
                },
                fontSize = when (it.size) {
                    DescriptionsMetadataData.Size.MEDIUM -> styles.caption
                    DescriptionsMetadataData.Size.LARGE -> styles.h5
                    null -> styles.caption
                }.fontSize,
                fontWeight = if (it.isBold) FontWeight.Bold else when (it.size) {
                    DescriptionsMetadataData.Size.MEDIUM -> styles.caption
                    DescriptionsMetadataData.Size.LARGE -> styles.h5
                    null -> styles.caption
                }.fontWeight,
                fontStyle = when (it.size) {
                    DescriptionsMetadataData.Size.MEDIUM -> styles.caption
                    DescriptionsMetadataData.Size.LARGE -> styles.h5
                    null -> styles.caption
                }.fontStyle,
                fontFamily = when (it.size) {
                    DescriptionsMetadataData.Size.MEDIUM -> styles.caption
                    DescriptionsMetadataData.Size.LARGE -> styles.h5
                    null -> styles.caption
                }.fontFamily
            )
            withStyle(style) {
                // The link is stored as an annotation so a click position can be mapped back to it
                if (it.link != null) {
                    pushStringAnnotation(tag = it.link, annotation = it.link)
                }
                append(it.text)
            }
        }
    }

    if (lines.any { it.link != null }) {
        // The handler is remembered per annotated string and callback. A click at offset p takes
        // the first annotation covering p, so a tap inside a linked line yields that line's link,
        // while a tap on unlinked text calls nothing.
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            onClick = remember(annotatedString, onUrlClick) {
                { position: Int ->
                    annotatedString.getStringAnnotations(position, position).firstOrNull()?.let {
                        onUrlClick(it.item)
                    }
                }
            }
        )
    } else {
        Text(text = annotatedString, modifier = modifier)
    }
}

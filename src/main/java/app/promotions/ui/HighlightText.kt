/*
 * Draws a full-width, centred banner with upper-cased text in overline style. The background uses
 * the highlight colour when highlighted is true and the surface colour otherwise, while the text
 * colour is always onSurface.
 */
package app.promotions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import app.common.ColorUtils
import java.util.Locale

@Composable
fun renderHighlight(highlightText: String, highlighted: Boolean = false) {
    val scheme = MaterialTheme.colors
    val surfaceColor = ColorUtils.surfaceColor(scheme)
    val backgroundColor = if (highlighted) ColorUtils.highlightColor(scheme) else surfaceColor
    val modifier = Modifier
            .background(shape = RectangleShape, color = backgroundColor)
            .fillMaxWidth()
    // Locale.ROOT keeps the upper-casing independent of the device language.
    Text(
        text = highlightText.uppercase(Locale.ROOT),
        modifier = modifier,
        color = scheme.onSurface,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.overline
    )
}

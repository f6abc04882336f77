/*
 * Shows a centered, full-width label from a string resource, choosing a small or large font size
 * by the width available.
 */
package app.onboarding.overlay

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import sizing.LabelSizes
import app.core.result.getResourceString

@Composable
internal fun ClickOverlayLabel(@StringRes labelRes: Int, modifier: Modifier = Modifier) {
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // maxWidth comes from the parent's constraints, so the label's own space decides the size;
        // a width exactly at the breakpoint gets the large font.
        val fontSize = if (maxWidth < LabelSizes.breakpoint) {
            LabelSizes.smallFontSize
        } else {
            LabelSizes.largeFontSize
        }
        Text(
            text = getResourceString(labelRes),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
    }
}

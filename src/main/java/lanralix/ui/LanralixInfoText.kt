package lanralix.ui

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.core.result.getResourceString
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

/**
 * Builds one clickable sentence: an active or inactive lanralix message, a space, the read-more
 * text and a full stop. Only when opened from OTHER is read-more drawn in the secondary colour and
 * does a tap call onClick. From SELL_FORM the text looks plain and taps do nothing.
 */
@Composable
fun RenderInfoText(openedFrom: OpenedFrom,
                   isActive: Boolean,
                   onClick: () -> Unit,
                   textAlign: TextAlign) {
    val text = buildAnnotatedString {
        val firstSegmentStringResId =
            if (isActive) R.string.lanralix_you_have_an_active_lanralix
            else R.string.lanralix_you_do_not_have_an_active_lanralix
        append(getResourceString(firstSegmentStringResId))
        append(" ")
        when (openedFrom) {
            OpenedFrom.SELL_FORM -> {
                append(getResourceString(R.string.lanralix_read_more))
            }
            OpenedFrom.OTHER -> {
                withStyle(SpanStyle(color = MaterialTheme.colors.secondary)) {
                    append(getResourceString(R.string.lanralix_read_more))
                }
            }
        }
        append(".")
    }

    // The caller's alignment replaces the one in body2, and everything else in that style is kept.
    val style = MaterialTheme.typography.body2.copy(textAlign = textAlign)

    // Keyed on openedFrom and onClick, so the lambda is rebuilt when either changes. The character
    // offset is ignored, so a tap anywhere in the text counts, not just on read-more.
    val onTextClickLambda = remember(openedFrom, onClick) {
        { _: Int ->
            if (openedFrom == OpenedFrom.OTHER) {
                onClick()
            }
        }
    }

    ClickableText(
        text = text,
        style = style,
        onClick = onTextClickLambda
    )
}

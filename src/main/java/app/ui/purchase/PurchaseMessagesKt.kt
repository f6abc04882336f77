/*
 * Text composables that all share bottom padding from `StateAccess.resolve().c` and centered
 * `body2` styling. Plain strings go through `ResourceText` to `BodyText`. Each link sentence
 * builds an `AnnotatedString` from resource parts, with the middle part colored by the current
 * scheme's `linkColor()`, then hands it to `ClickableAnnotatedText` with its callback.
 */
package app.ui.purchase

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.core.result.getResourceString
import app.state4.StateAccess
import ui.layout.LocalColorScheme
import androidx.compose.material.MaterialTheme

@Composable
fun ClickableAnnotatedText(
    text: AnnotatedString,
    onClick: () -> Unit,
) {
    ClickableText(
        text = text,
        modifier = Modifier.padding(bottom = StateAccess.resolve().c),
        style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center),
    ) {
        // The tapped character offset is ignored, so a tap anywhere in the text, not only on the
        // colored span, runs `onClick`.
        onClick()
    }
}

@Composable
fun DescriptionText(description: String) {
    // Takes an already resolved string and skips the resource lookup that `ResourceText` performs.
    BodyText(description)
}

@Composable
fun PurchaseTitle() {
    ResourceText(R.string.next_plus_title)
}

@Composable
fun PurchaseSubtitle() {
    ResourceText(R.string.next_plus_subtitle)
}

@Composable
fun ChatLinkText(openChatAction: () -> Unit) {
    val text =
        buildAnnotatedString {
            append(getResourceString(R.string.next_plus_description_0))
            // A space is added only before the link. The third part follows the link with no
            // separator, so any spacing must come from that string itself.
            append(" ")
            // `LocalColorScheme.current` is read inside the builder, so the link color follows
            // whatever scheme the caller's composition provides.
            withStyle(style = SpanStyle(color = LocalColorScheme.current.linkColor())) {
                append(getResourceString(R.string.next_plus_description_1))
            }
            append(getResourceString(R.string.next_plus_description_2))
        }

    ClickableAnnotatedText(text, openChatAction)
}

@Composable
fun ChatLinkTextWithSpace(openChatAction: () -> Unit) {
    val text =
        buildAnnotatedString {
            append(getResourceString(R.string.next_plus_benefit_noads_0))
            append(" ")
            withStyle(style = SpanStyle(color = LocalColorScheme.current.linkColor())) {
                append(getResourceString(R.string.next_plus_benefit_noads_1))
            }
            // Unlike `ChatLinkText`, this variant adds a space on both sides of the link.
            append(" ")
            append(getResourceString(R.string.next_plus_benefit_noads_2))
        }

    ClickableAnnotatedText(text, openChatAction)
}

@Composable
fun BoughtPageLink(openBoughtPage: () -> Unit) {
    val text =
        buildAnnotatedString {
            append(getResourceString(R.string.next_plus_passed_0))
            append(" ")
            withStyle(style = SpanStyle(color = LocalColorScheme.current.linkColor())) {
                append(getResourceString(R.string.next_plus_passed_1))
            }
            // The closing period is appended outside `withStyle`, so it keeps the default color
            // instead of the link color.
            append(".")
        }
    ClickableAnnotatedText(text, openBoughtPage)
}

@Composable
fun BoughtPageNote(openBoughtPage: () -> Unit) {
    val text =
        buildAnnotatedString {
            // Same layout as `BoughtPageLink`: a space, a colored middle part and a trailing
            // period, but built from different string resources.
            append(getResourceString(R.string.unenlight_fake_thing_0))
            append(" ")
            withStyle(style = SpanStyle(color = LocalColorScheme.current.linkColor())) {
                append(getResourceString(R.string.unenlight_fake_thing_1))
            }
            append(".")
        }
    ClickableAnnotatedText(text, openBoughtPage)
}

@Composable
fun FooterTitle() {
    ResourceText(R.string.next_plus_footer)
}

@Composable
fun ResourceText(resourceId: Int) {
    // Resolves the id with `getResourceString` during composition, then renders it exactly like
    // `BodyText`.
    BodyText(getResourceString(resourceId))
}

@Composable
fun BodyText(description: String) {
    // Uses the same padding and centered `body2` style as `ClickableAnnotatedText`, so plain and
    // link paragraphs line up.
    Text(
        text = description,
        modifier = Modifier.padding(bottom = StateAccess.resolve().c),
        style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center),
    )
}

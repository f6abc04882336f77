/*
 * Shows the seller-opinion request description as centred, muted h5 text, with small spacing below
 * it.
 */
package app.ui.feedback

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun InfoText(
    showExtended: Boolean
) {
    // When showExtended is true, the expanded wording is used; otherwise the shorter description
    // is shown.
    val textRes = when {
        showExtended -> R.string.reactions_ask_for_seller_opinion_description_expanded
        else -> R.string.reactions_ask_for_seller_opinion_description
    }

    // The bottom padding comes from the spacing values returned by StateAccess.resolve().
    Text(
        text = getResourceString(id = textRes),
        style = MaterialTheme.typography.h5,
        color = MaterialTheme.colors.mutedContent,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(bottom = StateAccess.resolve().spacingSmall)
    )
}

/*
 * Renders the age confirmation prompt for content that stays restricted until the user confirms
 * their age. AgeVerification passes the view model's accept and deny handlers to
 * AgeVerificationContent. AgeVerificationContent holds no state and lays out a centred card with
 * an alert icon, a title, a message and two actions. Because the content takes plain lambdas
 * instead of the view model, it can be called with any pair of callbacks.
 */
package app.welvitix.ui2

import pl.ixdavia.android.lokalnie.R
import app.welvitix.WelviTixViewModel
import app.core.result.getResourceString
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.state4.StateAccess
import dimens.button
import dimens.textButton

@Composable
fun AgeVerification(viewModel: WelviTixViewModel) {
    // Method references pass the handlers straight through, so each tap calls the view model with
    // no extra logic here.
    AgeVerificationContent(
        onAgeAccepted = viewModel::onAgeAccepted,
        onAgeDenied = viewModel::onAgeDenied
    )
}

@Composable
fun AgeVerificationContent(
    onAgeAccepted: () -> Unit,
    onAgeDenied:() -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The card gets the large spacing as its outer margin, and the Column adds medium inner
        // padding, so the content sits inset from both the screen edges and the card border.
        ContentCard(
            modifier = Modifier.padding(StateAccess.resolve().spacingLarge)
        ) {
            Column(
                modifier = Modifier.padding(StateAccess.resolve().spacingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_alert_round),
                    contentDescription = null
                )

                Text(
                    text = getResourceString(R.string.content_restriction_age_verification_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )

                // Only the message has vertical padding, and that padding separates the title
                // above it from the actions below.
                Text(
                    text = getResourceString(R.string.content_restriction_age_verification_message),
                    modifier = Modifier.padding(vertical = StateAccess.resolve().spacingMedium),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )

                // Confirm uses button and deny uses textButton. textButton takes its callback
                // through a parameter named action rather than onClick.
                button(
                    text = getResourceString(R.string.content_restriction_age_verification_confirm),
                    onClick = onAgeAccepted
                )

                textButton(
                    text = getResourceString(R.string.content_restriction_age_verification_deny),
                    action = onAgeDenied
                )
            }
        }
    }
}

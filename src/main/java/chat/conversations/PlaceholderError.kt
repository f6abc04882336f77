/*
 * Composable error screen for the conversations list; it keeps no state, and its only action is
 * the button, which calls the caller's onRetry directly, so what a retry does is decided where
 * this screen is shown.
 */
package chat.conversations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.ixdavia.android.lokalnie.R

/**
 * The conversations list's full-screen error: a message and a retry button.
 */
@Composable
fun PlaceholderError(onRetry: () -> Unit) {
    // Fills the space and centres both axes, so the text and the button sit together in the middle
    // of the screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centred alignment keeps the lines of a wrapped message balanced.
        Text(
            text = stringResource(R.string.chat_conversations_error),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        TextButton(onClick = onRetry) {
            Text(text = stringResource(R.string.chat_conversations_retry))
        }
    }
}

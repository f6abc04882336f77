/*
 * Compose text helpers that show one centred h5 message with medium bottom padding. MessageText
 * holds all the styling, and the other functions only pick which string resource to pass it, so a
 * style change made there reaches every message.
 */
package app.ui.purchase

import pl.ixdavia.android.lokalnie.R
import Re.dimensions
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun MessageText(text: String) {
    val mediumPadding = dimensions().mediumPadding
    Text(
        text = text,
        modifier = Modifier.padding(bottom = mediumPadding),
        style = MaterialTheme.typography.h5.copy(textAlign = TextAlign.Center)
    )
}

@Composable
fun NoNetworkMessage() {
    MessageText(stringResource(R.string.msg_no_network))
}

@Composable
fun TimeoutMessage() {
    MessageText(stringResource(R.string.login_timeout_msg))
}

@Composable
fun ServerMessage() {
    MessageText(stringResource(R.string.login_server_problem_msg))
}

@Composable
fun AuthMessage() {
    MessageText(stringResource(R.string.login_auth_error_msg))
}

@Composable
fun UnknownMessage() {
    MessageText(stringResource(R.string.login_unknown_error_msg))
}

@Composable
fun FormattedMessage(text: String) {
    // An empty text is not formatted and falls back to the not-available string instead, so ""
    // never yields a half-filled msg_formatted.
    MessageText(
        if (text.isNotEmpty())
            stringResource(R.string.msg_formatted, text)
        else stringResource(R.string.util_error_not_available)
    )
}

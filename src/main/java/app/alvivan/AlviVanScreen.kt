/*
 * Draws the result of the Smart switch as a centred column: one message chosen by the state's
 * enabled flag, then two full-width buttons. Both buttons make the same presenter call,
 * launchSetEffect, in the presenter's own viewModelScope. They differ only in the handler they
 * pass.
 */
package app.alvivan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanPresenter

/**
 * The result of switching Smart on or off: what changed, then back (Loading effect: the fragment
 * pops itself) or to the main screen (Idle effect).
 */
@Composable
fun AlviVanScreen(viewModel: AlviVanPresenter) {
    // collectAsState recomposes the column each time the presenter's state flow emits, so the
    // message follows the latest enabled value.
    val state by viewModel.state.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // enabled true shows the enabled message and false the disabled one. No other state field
        // affects this screen.
        Text(
            text = stringResource(if (state.enabled) R.string.alvivan_result_enabled else R.string.alvivan_result_disabled),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
        // Separates the message from the buttons; the buttons themselves have no gap between them.
        Spacer(Modifier.height(24.dp))
        // The launch runs in viewModelScope, which lives as long as the presenter. The effect is
        // not cancelled when this composable leaves composition.
        Button(
            onClick = { viewModel.launchSetEffect(viewModel.viewModelScope, LaunchSetEffectEventHandler) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.alvivan_result_back)) }
        // Same call as the button above, with the navigation handler instead of the event handler.
        OutlinedButton(
            onClick = { viewModel.launchSetEffect(viewModel.viewModelScope, LaunchSetEffectNavigationHandler) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.alvivan_result_home)) }
    }
}

/*
 * Collects the view model's state and, inside the app theme, shows the screen for its restriction
 * argument: a login prompt for junior accounts or age verification pending confirmation.
 */
package app.welvitix.ui2

import app.welvitix.WelviTixViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg
import app.orders.ui.WrapWithTheme

@Composable
fun WelviTix(viewModel: WelviTixViewModel) {
    val state = viewModel.state.collectAsState()

    WrapWithTheme {
        when (state.value.restrictionArg) {
            WelviTixArg.ADULT_DISABLED_FOR_JUNIOR_ACCOUNT -> LoginPromptScreen(viewModel)
            WelviTixArg.ADULT_RESTRICTED_UNTIL_CONFIRMED -> AgeVerification(viewModel)
            // A null argument, or any other value, renders nothing inside the theme.
            null -> {}
            else -> {}
        }
    }
}

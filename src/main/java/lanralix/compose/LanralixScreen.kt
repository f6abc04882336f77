/*
 * Renders the screen's top app bar with a title taken from string resources. Pressing back hands
 * LaunchSetEffectNoOp to the view model, launched in the view model's own scope.
 */
package lanralix.compose

import pl.ixdavia.android.lokalnie.R
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.core.result.getResourceString
import app.dialog.TopAppBar
import lanralix.viewmodel.support.LaunchSetEffectNoOp
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel
import androidx.compose.material.AppBarDefaults

/**
 * Takes the view model only to forward the back press.
 */
class LanralixTopBar(private val presenter: LanralixViewModel) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = getResourceString(R.string.lanralix_dialog_title),
            elevation = AppBarDefaults.TopAppBarElevation,
            onBackClick = {
                presenter.launchSetEffect(presenter.viewModelScope, LaunchSetEffectNoOp)
            }
        )
    }
}

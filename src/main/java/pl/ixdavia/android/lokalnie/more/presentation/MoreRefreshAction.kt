/*
 * No-argument callback that launches ActionLogoutCoroutine, built with the view model and null, in
 * viewModelScope, so clearing the view model cancels it.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.more.ActionLogoutCoroutine

class MoreRefreshAction(private val fragment: MoreFragment) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = ActionLogoutCoroutine(viewModel, null))
    }
}

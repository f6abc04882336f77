package pl.ixdavia.android.lokalnie.homepage.presentation

import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher
import app.state3.ViewState

class HomepageEventHandler(private val fragment: HomepageFragment) : (ViewState) -> Unit {
    
    override fun invoke(viewState: ViewState) {
        // An Empty state needs no action. Error only clears the refresh flag of the home view
        // model.
        when (viewState) {
            is ViewState.Loading -> {
                LoginLauncher.launch(fragment.loginLauncher)
            }
            is ViewState.Error -> {
                fragment.homepageViewModel.refresh(false)
            }
            is ViewState.Empty -> {
            }
        }
    }
}

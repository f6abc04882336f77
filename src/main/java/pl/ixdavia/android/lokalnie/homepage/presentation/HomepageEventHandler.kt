package pl.ixdavia.android.lokalnie.homepage.presentation

import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher
import app.state3.ViewState

class HomepageEventHandler(private val fragment: HomepageFragment) : (ViewState) -> Unit {
    
    override fun invoke(viewState: ViewState) {
        // A Success state needs no action. Error only clears the loading flag on the
        // following-offer view model.
        when (viewState) {
            is ViewState.Loading -> {
                LoginLauncher.launch(fragment.loginActivityResultLauncher)
            }
            is ViewState.Error -> {
                fragment.followingOfferViewModel.setLoading(false)
            }
            is ViewState.Success -> {
            }
        }
    }
}

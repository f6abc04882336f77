package pl.ixdavia.android.lokalnie.selling.presentation

import navhost.findNavController
import app.navigation.DefaultWebviewDestination
import routing.navigateSafely

// Navigates to the web view destination for the given url.
class ShowMessageDialogAction(
    private val fragment: SellingFragment
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        // The url goes into the destination as given, with no parsing or checking here.
        fragment.findNavController().navigateSafely(DefaultWebviewDestination(url))
    }
}

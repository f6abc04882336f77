package app.webview.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment

/**
 * Factory that builds the view model through the fragment's view model factory.
 */
fun SessionAwareWebViewFragment.modelFactoryOf(): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; every request builds from the fragment's permission requester and is cast to T
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(permissionRequester) as T
    }
}

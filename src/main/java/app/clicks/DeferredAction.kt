/*
 * Wraps several deferred tasks behind one zero-argument function, choosing a branch by kind only
 * when invoked. Branches that run only for their effects return Unit. The others return a value: a
 * database built from a component's storage, a list of certificates, the target itself as a list,
 * or true after running a wrapped function. Callers must know which kind they built in order to
 * use the result.
 */
package app.clicks

import java.security.cert.X509Certificate
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import brironor.ReduxViewModel
import scopes.ViewModelScopes
import seller.RetryCoroutine
import tracker.TrackerComponent
import tracker.TrackerDatabase
import app.webview.session.LaunchSetEffect

class DeferredAction(private val target: Any, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as ZenreRixFragment).viewModel.reload(); Unit }
        1 -> (target as L.h2_2).i.value
        2 -> {
            val viewModel = (target as SellerListingFragment).listingViewModel
            val scope = ViewModelScopes.scopeOf(viewModel)
            viewModel.launchAction(scope, ReduxViewModel.DispatchLambda(scope, RetryCoroutine(viewModel, null)))
            Unit
        }
        // A new TrackerDatabase is constructed on every invoke, and nothing is cached here.
        3 -> TrackerDatabase((target as TrackerComponent).dependencies.storage)
        4 -> {
            val viewModel = (target as SessionAwareWebViewFragment).viewModel
            viewModel.dispatch(ViewModelScopes.scopeOf(viewModel), LaunchSetEffect)
            Unit
        }
        // Peer certificates of the handshake, as X.509 certificates.
        5 -> (target as ic.f_2).e!!.a().map { it as X509Certificate }
        // The target is returned unchanged after an unchecked cast.
        6 -> target as List<*>
        else -> { (target as () -> Any?)(); true }
    }
}

/*
 * Acts as a click listener that sends each click to one screen action, picked by kind and applied
 * to target cast to the type that kind expects. Most kinds make a single call on the target. Kind
 * 2 builds Google sign-in options, signs out through a new client, and passes the result to a
 * SignInIntentListener. The fallback tracks a sign-up event and opens a URL read from remote
 * config. The clicked view is never used.
 */
package app.handlers

import app.login.analytics.LoginEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import credentials.login.CredentialsLoginFragment
import errors.ApiErrorMapper
import app.filters.adapter.CategoryViewHolder
import location.select.adapters.SearchViewHolder
import mapcomponent.CameraUpdate
import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher
import preconditions.PreconditionChecks
import signinapi.SignInApi
import signinclient.SignInApiClient
import app.sociallogin.ui.SignInIntentListener
import app.sociallogin.ui.SocialLoginFragment

class ViewActionListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> LoginLauncher.launch((target as ChatBinderFragment).loginActivityResultLauncher)
            1 -> (target as CategoryViewHolder).onClickCategory.invoke()
            2 -> {
                val fragment = target as SocialLoginFragment
                // Derives sign-in options from the defaults, requesting an ID token for the app's client id
                val defaultOptions = GoogleSignInOptions.l
                HashSet<Scope>()
                HashMap<Any, Any>()
                PreconditionChecks.checkNotNull(defaultOptions)
                // Copies the default scopes so the additions below leave the defaults' own set
                // unchanged.
                val scopes = HashSet(defaultOptions.b)
                val serverClientId = defaultOptions.g
                val account = defaultOptions.c
                val hostedDomain = defaultOptions.h
                val extensions = GoogleSignInOptions.w(defaultOptions.i)
                val sessionId = defaultOptions.j
                val clientId = fragment.googleClientId
                // The fragment's client id must be non-empty, and if the defaults already name a
                // server client id it must be the same one, or these checks throw.
                PreconditionChecks.checkNotEmpty(clientId)
                PreconditionChecks.checkArgument(
                    "two different server client ids provided",
                    serverClientId == null || serverClientId == clientId
                )
                scopes.add(GoogleSignInOptions.x)
                if (scopes.contains(GoogleSignInOptions.I)) {
                    val scope = GoogleSignInOptions.H
                    if (scopes.contains(scope)) {
                        scopes.remove(scope)
                    }
                }
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.y)
                }
                // The new options keep the checked client id and the adjusted scope list, and the
                // remaining fields are taken from the defaults.
                val options = GoogleSignInOptions(
                    3, ArrayList<Scope>(scopes), account, true, defaultOptions.e,
                    defaultOptions.f, clientId, hostedDomain, extensions, sessionId
                )
                val activity = fragment.requireActivity()
                val client = SignInApiClient(activity, SignInApi.GOOGLE_SIGN_IN, options, ApiErrorMapper())
                // Signs out first, so the listener acts on the result of the sign-out call on this
                // same client.
                client.signOut().addListener(SignInIntentListener(fragment, client))
            }
            3 -> (target as SearchViewHolder).onSearchClick.invoke()
            4 -> {
                val viewModel = (target as DraraRixFragment).draraRixViewModel
                // Runs the price-negotiable toggle in viewModelScope, so it is cancelled when the
                // view model is cleared.
                viewModel.launchAction(viewModel.viewModelScope) { viewModel.switchPriceNegotiable() }
            }
            5 -> (target as MapFragment).map.moveCamera(CameraUpdate.Zoom.Out)
            else -> {
                val fragment = target as CredentialsLoginFragment
                fragment.credentialsViewModel.tracker.track(LoginEvent.SignUpClicked)
                val launcher = fragment.customTabsLauncher
                val context = fragment.requireContext()
                // The URL is read from remote config on each click, after the event is tracked.
                launcher.open(context, fragment.remoteConfigService.getString("url_allegro_sign_up"))
            }
        }
    }
}

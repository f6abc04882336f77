package app.handlers

import app.login.analytics.LoginEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import credentials.login.CredentialsLoginFragment
import app.filters.adapter.CategoryViewHolder
import location.select.adapters.SearchViewHolder
import mapcomponent.CameraUpdate
import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher
import com.google.android.gms.tasks.Task
import app.sociallogin.ui.SignInIntentListener
import app.sociallogin.ui.SocialLoginFragment

/**
 * One click listener shared by several screens. The value of kind decides which type target must
 * be, so a mismatched pair fails with a ClassCastException on click.
 */
class ViewActionListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> LoginLauncher.launch((target as ChatBinderFragment).loginActivityResultLauncher)
            1 -> (target as CategoryViewHolder).onClickCategory.invoke()
            2 -> {
                // Signs the last Google account out first, so the account picker always shows.
                val fragment = target as SocialLoginFragment
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(fragment.googleClientId)
                    .build()
                val client = GoogleSignIn.getClient(fragment.requireActivity(), options)
                @Suppress("UNCHECKED_CAST")
                (client.signOut() as Task<Any?>).continueWith(SignInIntentListener(fragment, client))
            }
            3 -> (target as SearchViewHolder).onSearchClick.invoke()
            4 -> {
                val viewModel = (target as DraraRixFragment).draraRixViewModel
                viewModel.launchAction(viewModel.viewModelScope) { viewModel.switchPriceNegotiable() }
            }
            5 -> (target as MapFragment).map.moveCamera(CameraUpdate.Zoom.Out)
            else -> {
                val fragment = target as CredentialsLoginFragment
                // The event is tracked before the page opens, so it is recorded even if opening
                // throws.
                fragment.credentialsViewModel.tracker.track(LoginEvent.ResendEvent)
                val launcher = fragment.customTabsLauncher
                val context = fragment.requireContext()
                // The sign-up address is read from remote config under this key, not hard-coded.
                launcher.launchUrl(context, fragment.remoteConfigService.getString("url_allegro_sign_up"))
            }
        }
    }
}

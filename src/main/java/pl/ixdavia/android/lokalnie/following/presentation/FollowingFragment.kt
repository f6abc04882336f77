/*
 * Shows a pager of child pages, or an inflated error placeholder whose button starts login when
 * the view model reports an error. The login launcher is registered in onCreate, before any view
 * exists. The placeholder button and the forced-logout observer both use that launcher.
 */
package pl.ixdavia.android.lokalnie.following.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import bindings.viewBinding
import databinding.FollowingFragmentBinding
import javax.inject.Inject
import app.state3.ViewState as ForcedLogoutAction
import app.navigation.IntentNavigator
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher
import pl.ixdavia.android.lokalnie.uifollowing.R
import brironor.observeStateOnFragment
import app.session.SessionView
import app.following.ui.BaseInjectableFragment
import app.following.ui.ViewPagerAdapter
import app.following.listing.FollowingViewModel
import app.following.listing.FollowingState as FollowingViewState
import pl.ixdavia.android.lokalnie.showoffer.presentation.crossfadeContent as show2ndPanel

class FollowingFragment :
    BaseInjectableFragment(R.layout.following_fragment) {

    @Inject
    lateinit var forcedLogoutObserver: SessionView

    @Inject
    lateinit var navigator: IntentNavigator

    /**
     * Assigned in onCreate; as lateinit, reading it before onCreate throws.
     */
    internal lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>
    private val binding by viewBinding(FollowingFragmentBinding::bind)

    private val viewModel by viewModels<FollowingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment starts; the empty callback ignores the login result.
        loginActivityResultLauncher = registerForActivityResult(navigator.loginContract()) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.run {
            // The adapter gets the child fragment manager and the view's lifecycle, not the
            // fragment's own lifecycle.
            adapter = ViewPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
            )
        }

        observeStateOnFragment(viewModel) { state: FollowingViewState ->
            val isNoError = state.isNoError

            if (isNoError) {
                // Clearing the container removes any placeholder added by an earlier error state.
                binding.placeholderError.removeAllViews()
            } else {
                // A new placeholder is inflated for each error state; binding.root only supplies
                // layout params, since attachToRoot is false.
                val errorView = layoutInflater.inflate(R.layout.following_placeholder_error, binding.root, false)
                // Fails fast with the resource name if the error layout has no ctaButton.
                val ctaButton = ViewBindings.findChildViewById<Button>(errorView, R.id.ctaButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + errorView.resources.getResourceName(R.id.ctaButton)
                    )
                // the error layout's root view is a LinearLayout
                errorView as LinearLayout
                ctaButton.setOnClickListener {
                    LoginLauncher.launch(loginActivityResultLauncher)
                }
                // Puts the new placeholder into the error container through the crossfade helper.
                binding.placeholderError.show2ndPanel(errorView, 100L)
            }

            // The pager is hidden exactly while the state reports an error.
            binding.viewPager.isVisible = isNoError
        }

        // Observed with viewLifecycleOwner, so it is tied to the view; only Loading launches
        // login, and the other states do nothing.
        forcedLogoutObserver
            .forcedLogoutAction
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                when (viewState) {
                    is ForcedLogoutAction.Loading -> LoginLauncher.launch(loginActivityResultLauncher)
                    is ForcedLogoutAction.Error -> {
                        // no-op
                    }

                    is ForcedLogoutAction.Empty -> {
                        // no-op
                    }
                }
            }
    }
}
